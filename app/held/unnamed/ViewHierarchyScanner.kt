/*
 * Runnable that walks every view under the watched activity's root, skipping views that
 * CommentUtils.isValidInput accepts, and looks for text of 1 to 300 characters to record with the
 * activity's class name. A missing root or activity ends it early, and the catch swallows every
 * Exception, so none reaches the caller.
 */
package unnamed

import android.view.View

class ViewHierarchyScanner(
    private val scanner: GlobalLayoutWatcher
) : Runnable {

    override fun run() {
        try {
            val root = ActivityUtils.findRootView(scanner.activityRef.get()) ?: return
            val activity = scanner.activityRef.get() ?: return
            val views = ViewTreeUtils.collectViews(root)
            for (v in views) {
                if (CommentUtils.isValidInput(v)) continue
                val text = ViewTreeUtils.textOf(v)
                if (text.isNotEmpty() && text.length <= 300) {
                    val screenName = activity.localClassName
                    // No recorder is ever available, so the first matching view ends the scan.
                    val recorder: WatcherRegistry.Recorder? = null
                    recorder!!.record(
                        field = v,
                        rootView = root,
                        screenName = screenName
                    )
                }
            }
        } catch (e: Exception) {
        }
    }
}
