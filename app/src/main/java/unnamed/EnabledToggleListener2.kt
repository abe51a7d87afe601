package unnamed

/**
 * Applies the new flag value to the fragment's adapter and refreshes it when the value changes.
 */
class EnabledToggleListener2(val fragment: CommentThreadFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val enabled = value as Boolean
        // With no adapter, the new value is dropped rather than kept for later.
        fragment.adapter?.let {
            // An unchanged value skips refresh, so repeated emissions cost nothing.
            if (enabled != it.isCompactMode) {
                it.isCompactMode = enabled
                it.refresh()
            }
        }
    }
}
