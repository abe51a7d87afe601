/*
 * Binds an action to its match card and flag so it can run later without arguments.
 */
package unnamed

internal class ItemActionInvoker(
    val action: (MatchCard, Boolean) -> Unit,
    val item: MatchCard,
    val isShow: Boolean
) : () -> Unit {
    override fun invoke() {
        action.invoke(item, isShow)
    }
}
