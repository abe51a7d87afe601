/*
 * Contract for building a touch state for a view from layout and screen values, plus an enabled
 * check.
 */
package unnamed

import android.view.View

public interface GestureDelegate {
    public abstract fun createTouchState(
        view: View, layoutDirection: Boolean, downTime: Long, screenBounds: Float, currentOrientation: Float,
        screenScale: Boolean, metrics: ScreenMetrics, paneWidth: Float
    ): Countdown

    public abstract fun isEnabled(): Boolean
}
