/*
 * Adds handwriting gesture support to the content-commit input connection by forwarding perform
 * and preview calls to the wrapped InputConnection when one exists.
 */
package unnamed

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

class HandwritingInputConnection(
    connection: InputConnection?,
    observerRemover: ObserverRemover,
) : ContentCommitInputConnection(connection, observerRemover) {

    override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?,
    ) {
        // With no wrapped connection, the gesture is dropped and the consumer is never called.
        connection?.performHandwritingGesture(gesture, executor, consumer)
    }

    /**
     * Returns false, meaning no preview was shown, when there is no wrapped connection.
     */
    override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?,
    ): Boolean = connection?.previewHandwritingGesture(gesture, cancellationSignal) ?: false
}
