/*
 * Extends the visibility-tracking layout with public location arrays and offsets; nothing shown
 * here reads or writes them.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet

class NotificationVisibilityTrackingLayout
constructor(context: Context, attrs: AttributeSet?) : VisibilityTrackingConstraintLayout(context, attrs, 0) {
    @JvmField
    val screenLocation = IntArray(2)
    @JvmField
    val windowLocation = IntArray(2)
    @JvmField
    var offsetX = DEFAULT_VALUE.toFloat()
    @JvmField
    var offsetY = DEFAULT_VALUE.toFloat()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
