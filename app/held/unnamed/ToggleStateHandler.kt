/*
 * Stores the given value in the owner's toggle state, invalidates the owner and returns true.
 * Without a toggle state it changes nothing and returns false.
 */
package unnamed

private class ToggleStateHandler(
    private val owner: Owner
) : Function1<Boolean, Boolean?> {
    override fun invoke(it: Boolean): Boolean? {
        val toggleState = owner.toggleState
        return if (toggleState == null) {
            false
        } else {
            toggleState.isOn = it
            Owner.invalidate(owner)
            true
        }
    }
}
