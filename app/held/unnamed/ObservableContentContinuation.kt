/*
 * Passes the provider's channel to the source's process call; the source must be a
 * ProcessingContentSource or the cast throws.
 */
package unnamed

class ObservableContentContinuation(
    private val func: BaseContentSource
) : suspend ScopedDataProvider.() -> Unit {
    override suspend fun invoke(service: ScopedDataProvider) {
        val contentKey = service.channel
        (func as ProcessingContentSource).process(contentKey)
    }
}
