/*
 * Reports the display width in pixels, read again from the context's resources on every call.
 */
package unnamed

import android.content.Context

class ContextWidthProvider(
    private val context: Context,
    private val sizeSource: Checks
) : WidthProvider {
    override fun getWidth(): Int = context.resources.displayMetrics.let { displayMetrics ->
        displayMetrics.widthPixels
    }
}
