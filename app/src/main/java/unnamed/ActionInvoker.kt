package unnamed

/**
 * Turns the block into a no-argument callback bound to one receiver.
 */
private class ActionInvoker(
    private val block: (BettingOrAdItem.Match) -> Unit,
    private val receiver: BettingOrAdItem,
) : Function0<Unit> {
    // The receiver is expected to be a Match; it is handed to the block without a type check.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (block as (BettingOrAdItem) -> Unit)(receiver)
}
