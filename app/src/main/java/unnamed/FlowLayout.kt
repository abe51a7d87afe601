/*
 * Lays out the children in wrapped rows in two passes that share one wrap rule. onMeasure adds up
 * the row heights to get its own height. onLayout then places the visible children in the same
 * order with the sizes measured there, so the rows it places match the measured height.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * The comment labels' container (CommentLabelsContainer's `flContainer`): lays its children out in rows, starting a
 * new row where the next child no longer fits; with [isRtl] the rows fill from the right.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var isRtl = false
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 check keeps a child wider than the row on a row of its own, so no empty
            // row is left before it. For example, with maxWidth 100, widths 60 then 50 give two
            // rows, since 60 + 50 > 100.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The loop adds a row's height only when it wraps, so the last row is added here; with no
        // visible children the height is just the padding.
        height += rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            // In RTL, x counts from the right edge: with a width of 200, no padding, x 0 and a
            // 60-wide child, left is 140.
            val left = if (isRtl) r - l - paddingRight - x - child.measuredWidth else paddingLeft + x
            child.layout(left, y, left + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
