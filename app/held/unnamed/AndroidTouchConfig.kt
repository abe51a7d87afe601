/*
 * Adapts the platform ViewConfiguration to SpacingStyle, so callers read touch and gesture values
 * through that interface. The two timeouts come from static ViewConfiguration getters and are in
 * milliseconds. The remaining values come from the instance passed in, so they use that instance's
 * display scaling. Two of the getters depend on the platform version.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class AndroidTouchConfig(private val viewConfiguration: ViewConfiguration) : SpacingStyle {
    /**
     * Returns the double-tap timeout, widened from Int to Long.
     */
    override fun getPackedSize() = ViewConfiguration.getDoubleTapTimeout().toLong()

    override fun invalidate() {}

    override fun getPackedOffset() = ViewConfiguration.getLongPressTimeout().toLong()

    /**
     * On API 34 and later the value comes from HandwritingConfig for this viewConfiguration; on
     * earlier versions it is the fixed 2.0f.
     */
    override fun getStrokeWidth(): Float {
        if (Build.VERSION.SDK_INT >= 34) {
            return HandwritingConfig.instance.getSlop(viewConfiguration).toFloat()
        }

        return 2.0f
    }

    override fun getMaxHeight() = viewConfiguration.scaledMaximumFlingVelocity.toFloat()

    override fun getAlpha() = viewConfiguration.scaledTouchSlop.toFloat()

    /**
     * Works like getStrokeWidth: HandwritingConfig's line margin on API 34 and later, and a fixed
     * 16.0f below that.
     */
    override fun getCornerRadius(): Float {
        if (Build.VERSION.SDK_INT >= 34) {
            return HandwritingConfig.instance.getLineMargin(viewConfiguration).toFloat()
        }

        return 16.0f
    }
}
