/*
 * Disposes a LifecycleScope by stopping it, then releasing its registration.
 */
package unnamed

internal class LifecycleScopeDisposable(
    internal val scope: LifecycleScope
) : Disposable {
    override fun dispose() {
        scope.stop()
        scope.registration.release()
    }
}
