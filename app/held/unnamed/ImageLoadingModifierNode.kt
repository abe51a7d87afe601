/*
 * Compose modifier node that holds one releasable handle. Resetting the node releases the handle
 * and clears it. Dismissal looks the provider up again and, only when shouldReload is set, swaps
 * the old handle for a newly acquired one.
 */
package unnamed

import androidx.compose.ui.Modifier

class ImageLoadingModifierNode() : Modifier.Node(), LoadableNode, Dismissable {
    var currentResource: ReleasableHandle? = null
    var shouldReload: Boolean = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onReset() {
        currentResource?.release()
        currentResource = null
    }

    fun loadPainter(): PrefetchHandleProvider? {
        var provider: PrefetchHandleProvider? = null
        observeReads(this) {
            provider = ProviderLookup3.read(this, DefaultStateHolder.defaultState)
        }
        return provider
    }

    override fun onDismiss() {
        val provider = loadPainter()

        if (shouldReload) {
            currentResource?.release()
            // A null provider leaves currentResource null after the old handle has been released.
            currentResource = provider?.acquire()
        }
    }
}
