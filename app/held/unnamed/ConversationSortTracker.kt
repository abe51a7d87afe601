/*
 * Reports a SORT_BY_OPENED tracking event with parameters built from a view-model value.
 */
package unnamed

class ConversationSortTracker(
    val viewModel: ConversationVM,
) {
    suspend fun trackSortClickedEvent() {
        viewModel.D0().trackEvent(
            SortOrder.SORT_BY_OPENED,
            AnalyticsParams(
                viewModel.z0(),
            ),
        )
    }
}
