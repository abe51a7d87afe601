/*
 * Disposing closes the wrapped scope, then cancels its scopeJob.
 */
package unnamed

class ResourceDisposer(val resource: LifecycleScope) : Disposable {
    override fun dispose() {
        resource.close()
        resource.scopeJob.cancel()
    }
}
