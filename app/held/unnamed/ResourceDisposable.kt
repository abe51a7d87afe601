/*
 * Disposes by calling release once per count read from refCount before the loop starts.
 */
package unnamed

class ResourceDisposable(val resource: SharedResource) : Disposable {

    override fun dispose() {
        val wrapCount = resource.refCount.get()
        for (count in 0 until wrapCount) {
            resource.release()
        }
    }
}
