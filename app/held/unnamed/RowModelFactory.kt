package unnamed

/**
 * Builds a row item from two teams and their match cards.
 */
object RowModelFactory {

    /**
     * Creates a row item from the provided data.
     *
     * @return The row item, or null if either team is null or matchCards is empty.
     */
    fun createRow(
        environmentTeam: SportsDataTeam?,
        hostTeam: SportsDataTeam?,
        matchCards: List<MatchCardData>,
    ): PageItem.News? {
        // Any null team or an empty card list yields null before a row is built.
        return when {
            environmentTeam == null -> null
            hostTeam == null -> null
            matchCards.isEmpty() -> null
            else ->
                PageItem.News(
                    environmentTeam = environmentTeam,
                    hostTeam = hostTeam,
                    matchCards = when (matchCards.size) {
                        // A single card is shown as the Primary card.
                        1 -> ImmutableVectors.of(arrayOf(MatchCardItem.Primary(matchCards.first())))
                        // Exactly two cards are both Secondary, with no Primary card.
                        2 -> SmallVector.EMPTY.builder().apply {
                            matchCards.forEach { add(MatchCardItem.Secondary(it)) }
                        }.build()
                        else -> SmallVector.EMPTY.builder().apply {
                            // Three or more cards: the first is Primary and the rest are
                            // Secondary, in list order.
                            matchCards.forEachIndexed { index, matchCard ->
                                add(if (index == 0) MatchCardItem.Primary(matchCard) else MatchCardItem.Secondary(matchCard))
                            }
                        }.build()
                    },
                )
        }
    }
}
