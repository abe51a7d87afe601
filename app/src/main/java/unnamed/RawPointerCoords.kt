/*
 * Packs a pointer's raw screen X and Y from a MotionEvent into one Long.
 */
package unnamed

import android.view.MotionEvent

object RawPointerCoords {
    fun rawOffset(
        event: MotionEvent,
        pointerIndex: Int,
    ): Long = packFloats(event.getRawX(pointerIndex), event.getRawY(pointerIndex))
}
