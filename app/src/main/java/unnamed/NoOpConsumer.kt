package unnamed

/**
 * Shared stateless callback that does nothing with the helper.
 */
object NoOpConsumer : (DrawHelper) -> Unit {
    override fun invoke(finishInput: DrawHelper) {}
}
