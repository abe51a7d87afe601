package landaZo.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.ActionListener2
import unnamed.ScrollChangedListener

/**
 * A [ConstraintLayout] wrapper class that adds an additional method to the original class:
 * [setLayoutVisibilityListener] - sets a listener which will be notified when the layout becomes visible.
 */
internal class PreConversationConstraintLayout(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, DEFAULT_FLAGS) {

    private var isLaidOut = false
    private var isAttachedToWindow: Boolean = false
    private var isVisibilityNotified: Boolean = false
    private var layoutVisibilityListener: ActionListener2? = null
    private val visibleRect = Rect()

    private val scrollChangedListener = ScrollChangedListener(this)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutVisibilityListener != null) {
            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDetachedFromWindow()
    }

    /**
     * Only the latest listener is kept. The scroll listener is registered once with the current
     * ViewTreeObserver, and again when the view is re-attached to a window.
     */
    fun setLayoutVisibilityListener(listener: ActionListener2) {
        layoutVisibilityListener = listener
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
