/*
 * Screen listener whose enter and exit hooks both call refresh. Back handling is reported only for
 * implementers that are also InteractiveSurface.
 */
package unnamed

interface NotificationScreenListener : Named {
    fun isBackHandled(): Boolean {
        return this is InteractiveSurface
    }

    fun onCleared() {
    }

    fun onEnter() {
        refresh()
    }

    fun onExit() {
        refresh()
    }

    fun onPointerEvent(pointerState: PointerInputState, dispatcher: PointerPass, timeMillis: Long)

    fun refresh()
}
