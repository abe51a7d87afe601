/*
 * Error banner that fades in with a message, hides itself after five seconds and can be swiped
 * sideways to dismiss. A single animationJob holds the pending auto-hide; showing, touching and
 * hiding each cancel it first, so at most one timer is active. The retry link calls the callback
 * setOnRetryListener last set.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlinx.coroutines.delay
import unnamed.ItemCommentCreationErrorViewBinding
import unnamed.UnderlineTextHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentCreationErrorView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private var binding: ItemCommentCreationErrorViewBinding? =
        ItemCommentCreationErrorViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private val scope = CoroutineScope(Dispatchers.Main)
    private var animationJob: Job? = null

    private var downRawX = 0f
    private var touchOffsetX = 0f
    /**
     * Position at the last touch-down; every hide animation puts the view back here.
     */
    internal var startX = 0f

    private var onRetry: (() -> Unit) = {}

    private fun getBinding() = binding!!

    init {
        getBinding().retryBtn.apply {
            UnderlineTextHelper.underlineText(this)
            setOnClickListener {
                onRetry()
            }
        }
    }

    /**
     * Alpha goes to 0 before the view becomes visible, so the fade starts from transparent; a
     * repeat call restarts the five-second timer.
     */
    fun showError(errorMessage: String) {
        getBinding().errorMessageTv.text = errorMessage
        alpha = 0f
        visibility = View.VISIBLE

        animate().setInterpolator(DecelerateInterpolator()).setDuration(200).alpha(1f).start()
        animationJob?.cancel(null)
        animationJob = scope.launch {
            delay(ERROR_VIEW_DISPLAY_TIME_MILLIS)
            animateOut()
        }
    }

    /**
     * An xValue of 0 fades in place; any other value also slides the view to that x.
     */
    fun animateOut(xValue: Float = 0f) {
        animationJob?.cancel(null)
        animate().apply {
            if (xValue != 0f) x(xValue)
            alpha(0f)
            setDuration(200)
            withEndAction {
                visibility = View.GONE
                x = startX
            }
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animationJob?.cancel(null)
                // Cancelling here keeps the banner from hiding mid-drag. The offset keeps the grab
                // point under the finger: with x 20 and rawX 100 it is -80, so a move to rawX 150
                // puts x at 70.
                downRawX = event.rawX
                touchOffsetX = x - downRawX
                startX = x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                x = event.rawX + touchOffsetX
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Dismissed when dragged farther than 40% of the parent's width, else snapped back
                val leftMaxDistance = abs(x - startX) > (parent as View).width * 0.4
                if (leftMaxDistance) {
                    // For a parent 1000 wide the limit is 400: from startX 20, a drag to x 520
                    // passes it and the view slides to 1000; a drag left slides to -1000.
                    animateOut(if (x > startX) ((parent as View).width).toFloat() else -((parent as View).width).toFloat())
                } else {
                    animate().x(startX).setDuration(200).start()
                    animationJob?.cancel(null)
                    animationJob = scope.launch {
                        delay(ERROR_VIEW_DISPLAY_TIME_MILLIS)
                        animateOut()
                    }
                }
                return true
            }
            else -> return false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationJob?.cancel(null)
        clearAnimation()
        // From here on getBinding throws, so showError must not be called on a detached view.
        binding = null
    }

    fun setOnRetryListener(onRetry: () -> Unit) {
        this.onRetry = onRetry
    }

    companion object {
        private const val ERROR_VIEW_DISPLAY_TIME_MILLIS = 5000L
    }
}
