/*
 * Disposable whose dispose does nothing, so calling it any number of times has no effect.
 */
package unnamed

class NoOpDisposable : Disposable {
    override fun dispose() {
        // No-op
    }
}
