/*
 * A Disposable whose dispose does nothing, so calling it repeatedly has no effect.
 */
package unnamed

internal class NoOpDisposable3 : Disposable {
    override fun dispose() {
        // no-op
    }
}
