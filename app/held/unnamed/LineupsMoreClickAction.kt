/*
 * A click handler that first switches to the Lineups tab, then records a more-click from the
 * Summary tab's Lineups section.
 */
package unnamed

class LineupsMoreClickAction(private val receiver: SummaryScreenState) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            onEvent.value(PageTabType.Lineups)
            scope.trackMoreClick(PageTabType.Summary, MatchTrackingEvent.Section.Lineups)
        }
    }
}
