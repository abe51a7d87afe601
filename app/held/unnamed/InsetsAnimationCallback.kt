/*
 * Tracks IME insets for a WindowInsetsHolder across keyboard animations and plain inset
 * dispatches. onApplyWindowInsets always records the latest insets and updates the IME target. It
 * applies them to the holder right away only when no animation is in flight. While an animation
 * runs, onProgress feeds each frame to the holder, and onEnd applies the final saved insets. On
 * API 30, run, which is posted to the view, finishes an update that was prepared but never
 * started. Dispatch mode is 1 (continue on subtree) unless the holder consumes insets, in which
 * case it is 0 (stop).
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsAnimationCallback(
    val insetsHolder: WindowInsetsHolder
) : WindowInsetsAnimationCompat.Callback(if (!insetsHolder.consumes) 1 else 0),
    Runnable,
    OnApplyWindowInsetsListener,
    View.OnAttachStateChangeListener {

    /**
     * Set in onPrepare and cleared by onStart, onEnd or run, so true means an animation was
     * prepared but has not started yet.
     */
    var isPendingPost = false
    /**
     * Set from onPrepare until onEnd or run; while true, onApplyWindowInsets does not push the
     * source insets to the holder.
     */
    var isDeferred = false
    /**
     * Holds the latest dispatched insets for onEnd or run to apply, and is cleared after use.
     */
    var lastInsets: WindowInsetsCompat? = null

    /**
     * Asks for a fresh insets dispatch so the holder gets current values as soon as the view is
     * attached.
     */
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        isPendingPost = true
        isDeferred = true
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        isPendingPost = false
        return bounds
    }

    override fun onApplyWindowInsets(view: View, f: WindowInsetsCompat): WindowInsetsCompat {
        lastInsets = f
        val c = insetsHolder
        val insets = f.getInsets(WindowInsetsCompat.Type.ime())
        c.imeAnimationTarget.value = insets.toInsetsValues()
        if (isPendingPost) {
            // On API 30 the pending update is finished on the next frame
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this)
            }
        } else if (!isDeferred) {
            // No animation is running, so apply the new insets right away
            val imeInsets = f.getInsets(WindowInsetsCompat.Type.ime())
            c.imeAnimationSource.value = imeInsets.toInsetsValues()
            WindowInsetsHolder.update(c, f)
        }
        return if (c.consumes) WindowInsetsCompat.CONSUMED else f
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val c = insetsHolder
        WindowInsetsHolder.update(c, insets)
        return if (c.consumes) WindowInsetsCompat.CONSUMED else insets
    }

    override fun onEnd(twg1: WindowInsetsAnimationCompat) {
        isPendingPost = false
        isDeferred = false
        val f = lastInsets
        // A zero-duration animation skips the final update, but lastInsets is still cleared below.
        if (twg1.durationMillis != 0L && f != null) {
            // The finished animation had a duration, so apply the final insets
            val c = insetsHolder
            c.imeAnimationSource.value = f.getInsets(8).toInsetsValues()
            c.imeAnimationTarget.value = f.getInsets(8).toInsetsValues()
            WindowInsetsHolder.update(c, f)
        }
        lastInsets = null
    }

    override fun run() {
        // If onStart cleared the flag before this posted callback ran, the animation is handling
        // the update and nothing is done here.
        if (isPendingPost) {
            isPendingPost = false
            isDeferred = false
            val savedLastInsets = lastInsets
            if (savedLastInsets != null) {
                // Apply the insets that were saved while the update was pending
                val c = insetsHolder
                val insets = savedLastInsets.getInsets(WindowInsetsCompat.Type.ime())
                c.imeAnimationSource.value = insets.toInsetsValues()
                WindowInsetsHolder.update(c, savedLastInsets)
                lastInsets = null
            }
        }
    }
}
