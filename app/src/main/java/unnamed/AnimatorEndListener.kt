/*
 * Adapts an optional callback to Animator.AnimatorListener, running it only when an animation ends
 * and ignoring the other events.
 */
package unnamed

import android.animation.Animator

public class AnimatorEndListener(val onEnd: (() -> Unit)?): Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {
    // ignore
  }

  override fun onAnimationEnd(animator: Animator) {
    // A null onEnd makes this a no-op. A cancelled animator also reaches onAnimationEnd after
    // onAnimationCancel, so the callback still runs.
    onEnd?.invoke()
  }

  override fun onAnimationCancel(animator: Animator) {
    // ignore
  }

  override fun onAnimationStart(animator: Animator) {
    // ignore
  }
}
