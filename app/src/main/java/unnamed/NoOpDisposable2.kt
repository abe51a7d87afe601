package unnamed

/** Implements [Disposable] and does nothing.  */
class NoOpDisposable2 : Disposable {
    /**
     * Does nothing, so repeated dispose calls have no effect.
     */
    override fun dispose() {}
}
