/*
 * Shows a live-comments indicator in an inner flipper with three children: index 0 for typing, 1
 * for new comments and 2 for both together. The show methods update the texts first, then switch
 * the child and start or stop the typing animation only when the child changes. The view can also
 * be swiped sideways: touch events move x, and a fling or release either animates it off screen to
 * the left or right or springs it back to startX. beingDragged, animationType, startX and both
 * animators are shared by the touch and animation code, and resetIndicator clears them all.
 * setViews must be called before any show method, because the formatter is lateinit.
 */
package landaZo.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.ViewFlipper

import androidx.core.content.ContextCompat
import landaZo.core.R

import unnamed.AnimationType
import unnamed.ColorBlender
import unnamed.CommentsUpdateState
import unnamed.CommentsUpdateState.All as AllUpdates
import unnamed.CommentsUpdateState.NewComments as NewCommentsUpdate
import unnamed.CommentsUpdateState.None as NoUpdate
import unnamed.CommentsUpdateState.Typing as TypingUpdate
import unnamed.CompactNumberFormatter
import unnamed.DrawableTintHelper
import unnamed.IndicatorUpdateListener
import unnamed.LifecycleCallbacks2
import unnamed.LiveIndicatorAnimatorListener
import unnamed.LiveIndicatorBinding
import unnamed.LocaleUtils

internal class LiveIndicatorLayout(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    /**
     * Read by getBlitzMessageText and getTypingText; using them before setViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formatter: CompactNumberFormatter
    /**
     * Set on ACTION_DOWN and cleared when a swipe-out animation ends or by resetIndicator; while
     * it is true, a new down event does not start another drag.
     */
    internal var beingDragged = false
    /**
     * The x where the drag began: the spring-back target, and the position restored once a
     * swipe-out finishes.
     */
    private var startX = 0f
    private var lastTouchX: Float = 0f
    private var activePointerId = 0
    private var velocityTracker: VelocityTracker? = null
    internal var resetAnimator: ObjectAnimator? = null
    private var animator: ValueAnimator? = null
    var listener: LifecycleCallbacks2? = null
    var animationType: AnimationType = AnimationType.NO_ANIMATION
    private var touchEnabled = true
    /**
     * The swipe zones are thirds of this width. For example, at 1080 px the view's center must be
     * below 360 to go out left or above 720 to go out right.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling only counts when its direction matches the zone the center is already in;
            // flings then animate in 150 ms, compared with 600 ms on a plain release.
            if (e1 != null && e1.x > e2.x && (x + (width / 2)) < (screenWidth / 3f)) {
                animateOutLeft(150L)
                return true
            } else if (e1 != null && e1.x < e2.x && isPastThreshold()) {
                animateOutRight(150L)
                return true
            }
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onStart()
            return super.onSingleTapConfirmed(e)
        }
    }, null, true)

    private val binding = LiveIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.landazoCoreViewFlipper.setInAnimation(context, R.anim.landazo_core_slide_in_up)
        binding.landazoCoreViewFlipper.setOutAnimation(context, R.anim.landazo_core_slide_out_down)
    }

    /**
     * Used only for the typing text; the blitz text reads the view's own resources.
     */
    private val themedContext: Context = LocaleUtils.wrapContext(context)

    private fun animateOutRight(duration: Long) {
        // End x worked with x=0, width=200 and screenWidth=1080: 0+200+(1280/2)+0 = 840, which is
        // past the right edge.
        val animatedX = PropertyValuesHolder.ofFloat(
            X_PROPERTY_NAME, x, x + width + ((width + screenWidth) / 2) + x
        )
        animateWith(duration, animatedX)
    }

    private fun animateOutLeft(duration: Long) {
        // Mirror of animateOutRight: with the same numbers, the end x is 0-(0+200+640) = -840.
        val animatedX = PropertyValuesHolder.ofFloat(
            X_PROPERTY_NAME, x, x - (x + width + ((width + screenWidth) / 2))
        )
        animateWith(duration, animatedX)
    }

    private fun animateWith(duration: Long, holder: PropertyValuesHolder) {
        // Replaces the animator field. On end, the view snaps back to startX, the drag flag is
        // cleared and listener.onResume is called.
        animator = ValueAnimator().apply {
            setValues(holder)
            this.duration = duration
            addUpdateListener(IndicatorUpdateListener(this@LiveIndicatorLayout))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    beingDragged = false
                    animator?.removeAllListeners()
                    animator = null
                    x = startX
                    listener?.onResume()
                }
            })
            start()
        }
    }

    /**
     * Listeners are removed before each cancel, because cancelling also fires onAnimationEnd;
     * otherwise it would run listener.onResume and move x back to startX.
     */
    fun resetIndicator(liveIndicatorType: CommentsUpdateState) {
        clearAnimation()
        resetIndicatorAnimation(liveIndicatorType)
        resetAnimator?.removeAllListeners()
        resetAnimator?.cancel()
        resetAnimator = null
        velocityTracker?.recycle()
        velocityTracker = null
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        beingDragged = false
        animationType = AnimationType.NO_ANIMATION
    }

    /**
     * Only the typing and combined children have a typing animation; any other state leaves the
     * views alone.
     */
    fun resetIndicatorAnimation(liveIndicatorType: CommentsUpdateState) = when (liveIndicatorType) {
        is TypingUpdate -> {
            binding.liveIndicatorViewTyping.imageView.stopTypingAnimation()
            binding.liveIndicatorViewTyping.textViewMessage.clearAnimation()
        }
        is AllUpdates -> {
            binding.liveIndicatorViewAll.imageViewTyping.stopTypingAnimation()
            binding.liveIndicatorViewAll.liveIndicatorTextViewNumberOfTyping.clearAnimation()
        }
        else -> {
        }
    }

    fun isPastThreshold(): Boolean {
        // True when the view's center lies in the right third of the screen, for example above 720
        // px at a width of 1080.
        return x + (width / 2) > screenWidth - (screenWidth / 3f)
    }

    private fun getBlitzMessageText(messages: Int) =
        resources.getQuantityString(
            R.plurals.landazo_core_blitz_message_number, messages,
            formatter.formatNumber(messages, 0)
        )

    private fun getTypingText(messages: Int) =
        themedContext.getString(
            R.string.landazo_core_typing_now,
            formatter.formatNumber(messages, 0)
        )

    private fun setNewCommentsCountText(text: String, updates: CommentsUpdateState) =
        when (updates) {
            is NewCommentsUpdate -> {
                binding.liveIndicatorViewNewComments.textViewMessage.text = text
            }
            is AllUpdates -> {
                binding.liveIndicatorViewAll.textViewNumberOfComments.text = text
            }
            else -> {
            }
        }

    private fun setTypingCountText(text: String, updates: CommentsUpdateState) =
        when (updates) {
            is TypingUpdate -> {
                binding.liveIndicatorViewTyping.textViewMessage.text = text
            }
            is AllUpdates -> {
                // The combined child shows only the digit characters of the full typing string and
                // drops its words.
                binding.liveIndicatorViewAll.liveIndicatorTextViewNumberOfTyping.text = text.filter {
                    it.isDigit()
                }.toString()
            }
            else -> {
            }
        }

    fun showNewComments(typingCount: Int, commentsCount: Int) {
        setTypingCountText(getTypingText(typingCount), AllUpdates(typingCount, commentsCount))
        setNewCommentsCountText(getBlitzMessageText(commentsCount), AllUpdates(typingCount, commentsCount))

        // The early return keeps a repeated call from restarting the typing animation; the texts
        // above are updated either way.
        if (binding.landazoCoreViewFlipper.displayedChild == 2) {
            return
        }
        binding.landazoCoreViewFlipper.displayedChild = 2
        binding.liveIndicatorViewTyping.imageView.clearAnimation()
        binding.liveIndicatorViewAll.imageViewTyping.startTypingAnimation()
    }

    fun showBlitzIndicator(messages: Int) {
        setNewCommentsCountText(getBlitzMessageText(messages), NewCommentsUpdate(messages))

        if (binding.landazoCoreViewFlipper.displayedChild == 1) {
            return
        }
        binding.landazoCoreViewFlipper.displayedChild = 1
        binding.liveIndicatorViewTyping.imageView.stopTypingAnimation()
        binding.liveIndicatorViewAll.imageViewTyping.stopTypingAnimation()
    }

    fun showTypingIndicator(messages: Int) {
        setTypingCountText(getTypingText(messages), TypingUpdate(messages))

        if (binding.landazoCoreViewFlipper.displayedChild == 0) {
            return
        }
        binding.landazoCoreViewFlipper.displayedChild = 0
        binding.liveIndicatorViewAll.imageViewTyping.clearAnimation()
        binding.liveIndicatorViewTyping.imageView.startTypingAnimation()
    }

    fun stopIndicatorAnimation(liveIndicatorType: CommentsUpdateState) {
        when (liveIndicatorType) {
            is TypingUpdate -> {
                binding.liveIndicatorViewTyping.imageView.stopTypingAnimation()
            }
            is AllUpdates -> {
                binding.liveIndicatorViewAll.imageViewTyping.stopTypingAnimation()
            }
            else -> {}
        }
    }

    /**
     * NoUpdate matches neither typing branch, so no typing animation is stopped, but the animators
     * and velocity tracker are released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetIndicator(NoUpdate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch pass to views behind this one.
        if (!touchEnabled) return false
        // Flings and confirmed taps are handled by the detector first and end the event here.
        if (gestureDetector.onTouchEvent(event)) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reuses the tracker if there is one and otherwise obtains a new one, which
                // resetIndicator later recycles.
                velocityTracker?.clear() ?: run {
                    velocityTracker = VelocityTracker.obtain()
                }
                if (animationType == AnimationType.NO_ANIMATION && !beingDragged) {
                    // Remember where we started
                    beingDragged = true
                    listener?.onDragStarted()
                    resetAnimator?.cancel()
                    startX = x
                    lastTouchX = event.getX(event.actionIndex)
                    activePointerId = event.getPointerId(0)
                }

                // Consumed even when no drag starts, so this view still receives the following
                // events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val id = event.getPointerId(event.actionIndex)
                velocityTracker?.computeCurrentVelocity(id, 40f)

                val pointerIndex = event.findPointerIndex(activePointerId)
                // After ACTION_UP sets activePointerId to -1, the lookup returns -1 and movement
                // is ignored.
                if (pointerIndex != -1) {
                    val x1 = event.getX(pointerIndex)
                    val dx = x1 - lastTouchX
                    velocityTracker?.let {
                        // x moves by the offset from lastTouchX plus the tracked horizontal
                        // velocity.
                        x += dx + it.getXVelocity(id)
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                // The same thirds rule as flings, using 600 ms animations; in the middle zone, the
                // view springs back to startX with rotation reset over 200 ms.
                when {
                    x + (width / 2) < (screenWidth / 3f) -> {
                        animateOutLeft(600L)
                    }
                    isPastThreshold() -> {
                        animateOutRight(600L)
                    }
                    else -> {
                        resetAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat(X, startX),
                            PropertyValuesHolder.ofFloat(ROTATION, 0f)
                        ).apply {
                            duration = 200L
                            addListener(LiveIndicatorAnimatorListener(this@LiveIndicatorLayout))
                            start()
                        }
                    }
                }
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Extract the index of the pointer that left the touch sensor
                val pointerIndex = event.actionIndex

                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // The colour is blended at 0.15 with landazo_core_g1 and applied as a tint on the existing
        // background, so the background drawable is kept.
        val blendedColor = ColorBlender.blend(
            0.15f,
            color,
            ContextCompat.getColor(context, R.color.landazo_core_g1)
        )
        DrawableTintHelper.setDrawableTint(background, blendedColor)
    }

    /**
     * Only stores the formatter; call it before any show method.
     */
    fun setViews(formatter: CompactNumberFormatter) {
        this.formatter = formatter
    }

    fun setTouch(value: Boolean) {
        touchEnabled = value
    }

    companion object {
        /**
         * The standard x property name, used by the swipe-out animators.
         */
        private val X_PROPERTY_NAME = View.X.name
    }
}
