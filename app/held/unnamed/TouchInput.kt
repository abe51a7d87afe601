/*
 * Holds a list of pointer records together with a MotionEvent.
 */
package unnamed

import android.view.MotionEvent

public class TouchInput2(
    public val events: List<PointerRecord>,
    public val motionEvent: MotionEvent
)
