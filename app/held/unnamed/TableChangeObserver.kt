/*
 * Listens for invalidated tables and runs the owner's refresh runnable on the main thread. It runs
 * directly when already on that thread and is posted otherwise.
 */
package unnamed

class TableChangeObserver(tables: Array<out String>, val owner: TrackedQueryData<Any>) : TableInvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        val ref = MainThreadExecutor.getInstance()
        val runnable = owner.refreshRunnable
        if(ref.isMainThread()) {
            runnable.run()
        } else {
            ref.postToMainThread(runnable)
        }
    }
}
