/*
 * Forwards handwriting gestures from an input method to IHandwritingGestureHandler, which performs
 * or previews them against the current text field state. Without a state, perform reports failure
 * and preview returns false.
 */
package unnamed

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

internal object HandwritingGestureHandler {
    fun performGesture(inputState: TextFieldInputState?, selection: TextFieldSelection?, gesture: HandwritingGesture,
                       spacing: SpacingStyle?, executor: Executor?, consumer: IntConsumer?, onCommand: (EventHandler3) -> Unit) {
        val result = if (inputState != null) {
            IHandwritingGestureHandler.performHandwritingGesture(inputState, gesture, selection, spacing, onCommand)
        } else InputConnection.HANDWRITING_GESTURE_RESULT_FAILED

        // Without a consumer the gesture still runs, but its result is dropped.
        if (consumer == null) return

        // The result goes to the consumer on the executor when one is given, otherwise
        // synchronously on the calling thread.
        if (executor != null) {
            executor.execute { consumer.accept(result) }
        } else {
            consumer.accept(result)
        }
    }

    fun previewGesture(inputState: TextFieldInputState?, selection: TextFieldSelection?, gesture: PreviewableHandwritingGesture,
                       signal: CancellationSignal?): Boolean {
        var success = false
        if (inputState != null) {
            success = IHandwritingGestureHandler.previewHandwritingGesture(inputState, gesture, selection, signal)
        }
        return success
    }
}
