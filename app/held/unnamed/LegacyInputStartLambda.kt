/*
 * Starts a legacy text input session for a view and keeps it open while the view is bound. run
 * opens a coroutine scope and creates an InputSession from the view, a listener and a
 * layout-to-screen transform. On API 34 or above it also launches a child job that resets the
 * listener on each flush signal. The session is published on the adapter only while bind runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class LegacyInputStartLambda(
    private val callback: ((InputSession) -> Unit)?,
    private val adapter: LegacyTextInputAdapter,
    private val layoutNode: LegacyInputNode,
) {
    suspend fun run(view: BindableView) {
        // coroutineScope makes the flush job a child of this call, so run does not return until
        // that job also ends, and a failure in either cancels the other.
        coroutineScope {
            LegacyStartInputLambda(
                scope = this,
                bindable = view,
                callback = callback,
                adapter = adapter,
                layoutNode = layoutNode,
            ).run()
        }
    }

    private class LegacyStartInputLambda(
        private val scope: CoroutineScope,
        private val bindable: BindableView,
        private val callback: ((InputSession) -> Unit)?,
        private val adapter: LegacyTextInputAdapter,
        private val layoutNode: LegacyInputNode,
    ) {
        suspend fun run() {
            val listener = ViewHolderFactories.factory(bindable.view)
            val session = InputSession(
                bindable.view,
                LocalToScreenReference(layoutNode),
                listener,
            )
            // The flush job is only started on API 34 or above; below that, nothing here resets
            // the listener.
            if (IS_API_34_OR_ABOVE) {
                scope.launch {
                    LegacyInputFlushLambda(
                        adapter = adapter,
                        listener = listener,
                    ).run()
                }
            }
            // The callback sees the session before the adapter does; adapter.session is cleared in
            // finally, so it is null again even if bind throws or is cancelled.
            callback?.invoke(session)
            adapter.session = session
            try {
                bindable.bind(session)
            } finally {
                adapter.session = null
            }
        }

        private class LegacyInputFlushLambda(
            private val adapter: LegacyTextInputAdapter,
            private val listener: EditorInputListener,
        ) {
            suspend fun run() {
                // Waits for one frame before subscribing, so flush signals are only collected
                // after the next frame.
                withFrameNanos(LongValueIgnoringLambda)
                // A null flow means there is nothing to collect, and the job ends at once.
                val flow = adapter.inputFlushFlow() ?: return
                flow.collect(FlushCollector(listener))
            }

            private object LongValueIgnoringLambda : (Long) -> Unit {
                override fun invoke(frameTimeNanos: Long) = Unit
            }

            private class FlushCollector(
                private val listener: EditorInputListener,
            ) : FlowCollector<Unit> {
                /**
                 * Each emitted Unit resets the listener; the value itself carries nothing.
                 */
                override suspend fun emit(value: Unit) {
                    listener.reset()
                }
            }
        }

        private class LocalToScreenReference(
            private val layoutNode: LegacyInputNode,
        ) : (LocalMatrix) -> Unit {
            /**
             * Fills the matrix only when coordinates exist and are attached; otherwise the matrix
             * is left as passed in.
             */
            override fun invoke(matrix: LocalMatrix) {
                layoutNode.coordinates()?.takeIf { it.isAttached() }?.transformToScreen(matrix)
            }
        }
    }
}
