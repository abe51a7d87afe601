/*
 * Holds a volatile close-wait job reference and a volatile closed flag, which start as null and 0.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CloseWaitState {
    @Volatile
    private var _closeWaitJob: Any? = null

    @Volatile
    private var closed: Int = 0

    companion object {
        init {
            // The updater is created but never kept
            AtomicReferenceFieldUpdater.newUpdater(CloseWaitState::class.java, Any::class.java, "_closeWaitJob")
        }
    }
}
