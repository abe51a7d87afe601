/*
 * Pairs a pass-through PayloadConverter with static helpers that hand MotionEvents to listeners.
 * dispatchCancelled and dispatchUncancelled both go through dispatchMotionEvent, which shifts the
 * pointer state's own event and can mark it cancelled, then restores it after the listener
 * returns. dispatchCancelEvent instead builds a fresh cancel event, and appendObjectDescription
 * writes a short class-and-identity label.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset

object IdentityConverter : PayloadConverter {
    /**
     * Returns the same payload object it was given; options are ignored.
     */
    override fun convert(
        value: Payload,
        options: ConversionOptions
    ) = value

    @JvmStatic
    fun dispatchCancelEvent(eventTimeMillis: Long, listener: (MotionEvent) -> Unit) {
        // Create a cancel event.
        val cancelEvent =
                MotionEvent.obtain(
                        eventTimeMillis,
                        eventTimeMillis,
                        MotionEvent.ACTION_CANCEL,
                        0.0f,
                        0.0f,
                        0,
                )
        // The event is recycled as soon as the listener returns, so a listener must not hold on to
        // it.
        cancelEvent.source = 0
        listener.invoke(cancelEvent)
        cancelEvent.recycle()
    }

    @JvmStatic
    fun dispatchCancelled(
        pointerState: PointerInputState,
        offset: Offset,
        listener: (MotionEvent) -> Unit
    ) {
        dispatchMotionEvent(pointerState, offset, listener, true)
    }

    @JvmStatic
    fun dispatchUncancelled(
        pointerState: PointerInputState,
        offset: Offset,
        listener: (MotionEvent) -> Unit
    ) {
        dispatchMotionEvent(pointerState, offset, listener, false)
    }

    @JvmStatic
    fun dispatchMotionEvent(
        pointerState: PointerInputState,
        offset: Offset,
        listener: (MotionEvent) -> Unit,
        cancel: Boolean
    ) {
        val motionEvent = pointerState.motionSource?.motionEvent
                ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")

        // Saved before any change, because the event belongs to the pointer state and must leave
        // here as it came in.
        val action = motionEvent.action
        if (cancel) {
            motionEvent.action = MotionEvent.ACTION_CANCEL
        }
        // Shift the event by the offset while the listener sees it.
        motionEvent.offsetLocation(
                -offset.x,
                -offset.y
        )
        listener.invoke(motionEvent)
        // This applies the opposite shift: with offset (10, 5) the listener saw coordinates 10 and
        // 5 lower, and this moves them back.
        motionEvent.offsetLocation(
                offset.x,
                offset.y
        )
        // Restore the original event's action
        motionEvent.action = action
    }

    @JvmStatic
    fun appendObjectDescription(builder: StringBuilder, obj: Any?) {
        if (obj == null) {
            builder.append("null")
        } else {
            // simpleName is empty for anonymous classes; the name after the last dot of the full
            // class name is used then, or the full name when no dot appears past index 0.
            var className = obj.javaClass.simpleName
            if (className.isEmpty()) {
                className = obj.javaClass.name
                val lastDot = className.lastIndexOf('.')
                if (lastDot > 0) {
                    className = className.substring(lastDot + 1)
                }
            }
            builder.append(className)
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(obj)))
        }
    }
}
