/*
 * Suspending action that sends a READING event through the scope's use case, tagged with the fixed
 * default post id.
 */
package unnamed

class SendReadingEventLambda(private val landaZoScope: LandaZoCoroutineScope) : suspend () -> Unit {

    override suspend fun invoke() {
        landaZoScope.sendEventUseCase
            .sendEvent(SortOrder.READING, AnalyticsParams(postId = DEFAULT_POST_ID))
    }

    private companion object {
        const val DEFAULT_POST_ID = "default"
    }
}
