/*
 * When run, passes the stored view list to ViewTransitions.setVisibility with View.INVISIBLE.
 */
package unnamed

import android.view.View

internal class EndTransitionRunnable(private val transitioningViews: ArrayList<View>) : Runnable {

    override fun run() {
        ViewTransitions.setVisibility(View.INVISIBLE, transitioningViews)
    }
}
