/*
 * Supplies a resource handle; nested handles expose a single release call.
 */
package unnamed

import org.jetbrains.annotations.NotNull

interface PrefetchHandleProvider {

    @NotNull
    fun getHandle(): ReleasableResource

    interface ReleasableHandle {
        fun release()
    }
}
