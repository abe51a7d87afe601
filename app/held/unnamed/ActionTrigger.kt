/*
 * On each back press, runs whatever lambda the shared state holds at that moment.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class ActionTrigger(
	enabled: Boolean,
	state: MutableState<() -> Unit>
) : BackPressBase(enabled = enabled) {
	override fun onBackPressed() {
		callback.value()
	}

	private val callback: ValueHolder<() -> Unit> = state
}
