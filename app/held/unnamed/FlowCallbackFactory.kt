/*
 * Ignores its ScreenArgs and returns a new FlowCallback over the held state and callback.
 */
package unnamed

import androidx.compose.runtime.MutableState

class FlowCallbackFactory(val flow: MutableState<ConsentOutcome.TimeoutOutcome>, val callback: FlowArgs): Function1<ScreenArgs, Any?> {
    override fun invoke(it: ScreenArgs): Any? = FlowCallback(flow, callback)
}
