package unnamed

/**
 * Handles a card click by rendering that card through the list state's scope provider.
 */
internal class MatchCardClickHandler(
    val receiver: MatchListState
) : (MatchCard) -> Unit {
    override fun invoke(matchWidget: MatchCard) {
        renderWithDefaults(receiver.scopeProvider, matchWidget, false)
    }
}
