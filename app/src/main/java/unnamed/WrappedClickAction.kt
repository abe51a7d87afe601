/*
 * Binds one item to a click handler as a no-argument action.
 */
package unnamed

class WrappedClickAction(
    private val onClick: (FollowingItem) -> Unit,
    private val item: FollowingItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
