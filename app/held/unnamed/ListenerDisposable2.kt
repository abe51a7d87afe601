/*
 * On dispose, reads the holder's current lifecycle value and, if it carries an observer, removes
 * that observer from the manager's observers.
 */
package unnamed

class ListenerDisposable(
    private val lifecycleManager: LifecycleScope,
    private val holder: LifecycleScope.StateHolder
) : Disposable {

    override fun dispose() {
        val value = holder.lifecycle.value as LifecycleScope.StateHolder.Value?
        value?.observer?.let { lifecycleManager.observers.remove(it) }
    }
}
