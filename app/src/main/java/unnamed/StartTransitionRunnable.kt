/*
 * Pre-draw callback that resumes the owning fragment's postponed enter transition.
 */
package unnamed

import android.view.View

internal class StartTransitionRunnable(
    private val view: View,
    private val fragment: BaseComposeFragment
) : java.lang.Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
