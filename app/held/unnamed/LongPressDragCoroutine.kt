/*
 * Starts two gesture loops on the receiver scope. Both are launched UNDISPATCHED, so each starts
 * running in the caller's frame before this function returns. The first passes each gesture to a
 * pre-drag collector. The second wraps the observer's callbacks in handlers and hands them, with a
 * fresh DragState, to a drag gesture handler. Only the second Job is returned, so cancelling it
 * leaves the first loop running until the scope ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.detectDownAndDragGesturesWithObserver(
    registrar: ViewConfigurationHost,
    dragObserver: PlaybackCallback
): Job {
    launch(start = CoroutineStart.UNDISPATCHED) {
        awaitEachGesture(registrar, PreDragGestureCollector(dragObserver, null))
    }
    return launch(start = CoroutineStart.UNDISPATCHED) {
        val onDrag = ForwardTimestampLambda(dragObserver)
        val onDragCancel = StopCallback(dragObserver)
        val onPress = CancelCallback(dragObserver)
        val onAfterMove = ClockTickConsumer(dragObserver)
        val touchSlop = GestureDelays.DRAG_SLOP
        val awaitTouchSlop = PositionChangeHandler(onDrag)
        val detectMove = ClosingHandler(onDragCancel)
        awaitEachGesture(
            registrar = registrar,
            gesture = DragGestureHandler(AlwaysTrueFunction.instance, DragState(), null, awaitTouchSlop, onAfterMove, onPress, detectMove, null)
        )
    }
}
