/*
 * Connects Android view focus with FocusDirection. It translates between the six View.FOCUS_*
 * constants and FocusDirection values, and moves focus into or within a view or view group, using
 * FocusFinder for groups. It also reports a view's bounds in window coordinates, adds two small
 * ByteChannelWriter extensions and an int equality helper, and implements ValueSupplier by
 * delegating to zzmz.
 */
package unnamed

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.zzmz

internal object FocusUtils2 : ValueSupplier {
    /**
     * Any int other than the six View focus constants, for example 0, gives null.
     */
    fun fromFocusDirection(focusDirection: Int) = when (focusDirection) {
        View.FOCUS_DOWN -> FocusDirection.Down
        View.FOCUS_UP -> FocusDirection.Up
        View.FOCUS_LEFT -> FocusDirection.Left
        View.FOCUS_RIGHT -> FocusDirection.Right
        View.FOCUS_FORWARD -> FocusDirection.Next
        View.FOCUS_BACKWARD -> FocusDirection.Previous
        else -> null
    }

    /**
     * Inverse of fromFocusDirection for the same six directions; any other FocusDirection gives
     * null.
     */
    fun toFocusDirectionKeyCode(focusDirection: FocusDirection) =
        when {
            focusDirection == FocusDirection.Up ->
                View.FOCUS_UP

            focusDirection == FocusDirection.Down ->
                View.FOCUS_DOWN

            focusDirection == FocusDirection.Left ->
                View.FOCUS_LEFT

            focusDirection == FocusDirection.Right ->
                View.FOCUS_RIGHT

            focusDirection == FocusDirection.Next ->
                View.FOCUS_FORWARD

            focusDirection == FocusDirection.Previous ->
                View.FOCUS_BACKWARD

            else -> null
        }

    /**
     * Returns whether focus was taken. With a direction, a plain view or a focusable group without
     * focus handles the request itself, while other groups first search their children with
     * FocusFinder and fall back to the group.
     */
    fun requestFocusDirection(v: View, direction: Int?, rect: Rect?): Boolean {
        if (direction == null) {
            // No direction given: plain View#requestFocus().
            return v.requestFocus()
        } else if (v !is ViewGroup) {
            return v.requestFocus(direction, rect)
        } else if (v.isFocused) {
            // The group is focused, so no children have focus.
            return true
        } else if (v.isFocusable && !v.hasFocus()) {
            // Focusable group without focus: request focus on the group itself.
            return v.requestFocus(direction, rect)
        } else if (v is androidx.compose.ui.platform.f) {
            return v.requestFocus(direction, rect)
        }

        // Otherwise look for the next focus candidate inside the group first.
        val views = v
        // With a rect, the search starts from that rect; if no candidate is found, the group
        // itself is asked.
        if (rect != null) {
            val nextFocus = FocusFinder.getInstance().findNextFocusFromRect(views, rect, direction)
            return nextFocus?.requestFocus(direction, rect) ?: v.requestFocus(direction, rect)
        }
        // Without a rect, the search starts from the focused descendant, or from null when nothing
        // inside has focus.
        val focused = if (v.hasFocus()) v.findFocus() else null
        val nextFocus =
            FocusFinder.getInstance().findNextFocus(views, focused, direction)
        return nextFocus?.requestFocus(direction) ?: v.requestFocus(direction)
    }
    fun getBoundsInWindow(view: View): Rect2 {
        // The array is filled in place with x at index 0 and y at index 1. Example: location (10,
        // 20), width 100 and height 50 give Rect2(10, 20, 110, 70).
        val location = LocationBuffer.coordinates
        view.getLocationInWindow(location)
        val left = location[0]
        return Rect2(
            left.toFloat(),
            location[1].toFloat(),
            left.toFloat() + view.width,
            location[1].toFloat() + view.height
        )
    }

    /**
     * Closes the channel with a null cause.
     */
    fun ByteChannelWriter.close() {
        close(null)
    }

    fun areEqual(first: Int, second: Int): Boolean = first == second

    /**
     * Passes the full array size as the count, so every byte is written.
     */
    suspend fun ByteChannelWriter.writeFully(bytes: ByteArray) {
        write(bytes, bytes.size)
    }

    override fun zza(): Any = zzmz.zzr()
}
