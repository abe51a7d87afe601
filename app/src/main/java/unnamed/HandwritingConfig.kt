/*
 * Returns the ViewConfiguration's scaled handwriting gesture line margin and slop as Float values.
 */
package unnamed

import android.view.ViewConfiguration

object HandwritingConfig {

    fun getLineMargin(configuration: ViewConfiguration) =
        configuration.scaledHandwritingGestureLineMargin.toFloat()

    fun getSlop(configuration: ViewConfiguration) =
        configuration.scaledHandwritingSlop.toFloat()

}
