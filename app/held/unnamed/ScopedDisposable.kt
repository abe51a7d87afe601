/*
 * Disposable whose dispose() just calls the wrapped handler's onDispose().
 */
package unnamed

private class ScopedDisposable(
    private val handler: DisposeHandler,
) : Disposable {

    override fun dispose() = handler.onDispose()
}
