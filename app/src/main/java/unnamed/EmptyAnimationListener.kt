package unnamed

import android.view.animation.Animation

/**
 *
 *    EmptyAnimationListener
 *
 *    Listener base with empty onAnimationStart and onAnimationRepeat callbacks.
 *
 */
internal open class EmptyAnimationListener : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {}

    /**
     * Start and repeat are final, so subclasses can override only onAnimationEnd.
     */
    final override fun onAnimationStart(animation: Animation) {}

    final override fun onAnimationRepeat(animation: Animation) {}
}
