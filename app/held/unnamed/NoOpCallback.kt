package unnamed

/**
 * Callback that does nothing.
 */
object NoOpCallback : Callback {
    /**
     * Both methods return at once, so this fits wherever a Callback is required but no action is
     * wanted.
     */
    override fun onComplete() = Unit

    override fun cancel() = Unit
}
