/*
 * On each visibility change, copies the state's current value into its valueState and then passes
 * the flag on to onChange.
 */
package unnamed

class VisibilityStateUpdater(
    val state: VisibilityState,
    val onChange: (isVisible: Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        val current = state.currentValue()
        state.valueState.value = current
        onChange(isVisible)
    }
}
