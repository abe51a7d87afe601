/*
 * Binds one item to a handler as a no-argument callback.
 */
package unnamed

class WrappedActionCallback(
    private val onAction: (FollowingItem) -> Unit,
    private val item: FollowingItem,
) : () -> Unit {
    override fun invoke() {
        onAction(item)
    }
}
