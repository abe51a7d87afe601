package unnamed

private class ActionTrigger(
	enabled: Boolean,
	state: MutableValueHolder<() -> Unit>
) : BackPressBase(enabled = enabled) {
	/**
	 * Runs the lambda held at press time, not at construction.
	 */
	override fun onBackPressed() {
		callback.value()
	}

	private val callback: ValueHolder<() -> Unit> = state
}
