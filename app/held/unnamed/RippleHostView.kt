/*
 * Hosts a BoundedRippleDrawable as its own background and draws a ripple for an owner while taking
 * no layout space itself. showRipple builds or reuses the drawable, then applies radius, colour
 * and bounds, places the hotspot and presses it. exitRipple releases the ripple. A release that
 * follows the previous state change too closely is posted for later through a RippleExitRunnable.
 * cancelRipple runs or drops that pending release, then hides the drawable. Drawable invalidations
 * go to the callback from the latest showRipple instead of redrawing this view.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

/**
 * A wrapper view for ripple.
 */
internal class RippleHostView(context: Context) : View(context) {
    private var rippleDrawable: BoundedRippleDrawable? = null
    /**
     * Records the bounded flag the current drawable was built with, so a change forces a new
     * drawable.
     */
    private var lastBoundedFlag: Boolean? = null
    private var onInvalidate: (() -> Unit)? = null
    /**
     * Non-null only while a delayed release is posted and has not yet run.
     */
    private var pendingExit: RippleExitRunnable? = null
    /**
     * Animation-clock time of the last state change; null before the first one.
     */
    private var lastRippleTime: Long? = null

    fun showRipple(
        position: ConsentOutcome.TimeoutOutcome,
        isBounded: Boolean,
        bounds: Long,
        radius: Int,
        color: Long,
        alpha: Float,
        invalidateParent: () -> Unit
    ) {
        // Recreate the drawable when the bounded flag changes
        if (rippleDrawable == null || lastBoundedFlag != isBounded) {
            val ripple = BoundedRippleDrawable(isBounded)
            background = ripple
            rippleDrawable = ripple
            lastBoundedFlag = isBounded
        }
        val ripple = checkNotNull(rippleDrawable)
        onInvalidate = invalidateParent
        // The radius is applied only when it differs from the cached value, both on the field and
        // through RippleRadiusSetter.
        if (ripple.radius == null || ripple.radius != radius) {
            ripple.radius = radius
            BoundedRippleDrawable.RippleRadiusSetter.instance.applyRadius(ripple, radius)
        }

        // This must run before the unbounded hotspot below, because it sets the drawable bounds
        // whose centre is read there.
        updateRippleAppearance(bounds, alpha, color)
        // A bounded ripple starts at the given point (position.timeoutMillis x and y). An
        // unbounded one starts at the centre of its bounds.
        if (isBounded) {
            ripple.setHotspot(
                position.timeoutMillis.x, position.timeoutMillis.y
            )
        } else {
            // This local shadows the bounds parameter and is the drawable's Rect.
            val bounds = ripple.bounds
            ripple.setHotspot(
                bounds.centerX().toFloat(), bounds.centerY().toFloat()
            )
        }

        setRippleState(true)
    }

    /**
     * Clearing onInvalidate first means later drawable invalidations are dropped. A pending exit
     * is unposted and run at once, which clears the state and pendingExit. Without one, the state
     * is cleared directly. The drawable is then hidden and unscheduled.
     */
    fun cancelRipple() {
        onInvalidate = null
        pendingExit?.let {
            removeCallbacks(it)
            (checkNotNull(pendingExit)).run()
        } ?: run {
            rippleDrawable?.setState(emptyStates)
        }
        val ripple = rippleDrawable ?: return
        ripple.setVisible(false, false)
        unscheduleDrawable(ripple)
    }

    /**
     * A pending exit is flushed first, so its reset cannot land after the new state. A press is
     * always applied at once. A release is applied at once only when at least
     * MinimumStateChangeMillis has passed. Example: a press at t=100 and a release at t=103 gives
     * 3 < 5, so the release is posted 50 ms later. lastRippleTime is updated in both branches.
     */
    private fun setRippleState(pressed: Boolean) {
        val now = AnimationUtils.currentAnimationTimeMillis()
        pendingExit?.run {
            removeCallbacks(this)
            run()
        }

        if (pressed || now - (lastRippleTime ?: 0L) >= MinimumStateChangeMillis) {
            rippleDrawable?.setState(if (pressed) pressedEnabledStates else emptyStates)
        } else {
            // A release right after the previous state change is deferred so the ripple is still drawn.
            pendingExit = RippleExitRunnable(this).also {
                postDelayed(it, ExitDelayInMillis)
            }
        }
        lastRippleTime = now
    }

    fun exitRipple() = setRippleState(false)

    // Drawable invalidations are forwarded to the owner.
    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidate?.invoke()
    }

    /**
     * Left empty so the view's own state never overwrites the states set by setRippleState and
     * resetRippleState.
     */
    override fun refreshDrawableState() = Unit

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view itself takes no space.
        setMeasuredDimension(0, 0)
    }

    /**
     * Position comes from the setLeft/setTop/setRight/setBottom calls in updateRippleAppearance,
     * not from layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) = Unit

    /**
     * Example: alpha 0.6 becomes 1.2 before Android P and is capped to 1.0; from P on it stays
     * 0.6.
     */
    private fun updateRippleAppearance(bounds: Long, alpha: Float, color: Long) {
        val ripple = rippleDrawable ?: return

        // Before Android P the alpha is doubled.
        val adjustedAlpha = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            alpha * 2
        } else {
            alpha
        }
        val rippleColor = color.toColor().copy(alpha = adjustedAlpha.coerceAtMost(1f)).value
        // The colour is pushed to the drawable only when it differs from the cached owner value.
        if (ripple.owner == null || !ripple.owner!!.valuesEqual(rippleColor)) {
            ripple.owner = rippleColor.toColor()
            ripple.setColor(ColorStateList.valueOf(rippleColor.toHighInt()))
        }

        // This makes sure the ripple's bounds fill the entire component.
        val radius = Rect(
            0,
            0,
            round(bounds.width),
            round(bounds.height)
        )

        // Places this view at 0,0 with the rounded width and height, so the view and the drawable
        // share the same rectangle.
        setLeft(radius.left)
        setTop(radius.top)
        setRight(radius.right)
        setBottom(radius.bottom)
        ripple.setBounds(radius)
    }

    /**
     * Run either by the posted delay or early by setRippleState or cancelRipple; in every case it
     * resets the host.
     */
    internal class RippleExitRunnable(private val host: RippleHostView) : Runnable {
        override fun run() {
            resetRippleState(host)
        }
    }

    companion object {
        private val pressedEnabledStates = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        private val emptyStates = intArrayOf()
        /**
         * MinimumStateChangeMillis is the gap a release needs to apply at once; ExitDelayInMillis
         * is how long a deferred release waits.
         */
        private const val MinimumStateChangeMillis = 5L
        private const val ExitDelayInMillis = 50L
        /**
         * Clearing pendingExit ensures a later flush does not run the same release again.
         */
        internal fun resetRippleState(rippleHost: RippleHostView) {
            rippleHost.rippleDrawable?.state = emptyStates
            rippleHost.pendingExit = null
        }
    }
}
