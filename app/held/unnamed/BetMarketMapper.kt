/*
 * Converts match-page selections into bet-offer models. findOutcome picks a selection by type and
 * headline, toMarketType maps that selection's type to a market type, and toSelection builds the
 * offer selection from its odds and link.
 */
package unnamed

class BetMarketMapper(val store: MonetizationStatus) {
    companion object {
        fun findOutcome(outcomes: f3c<GetMatchPageQuery.Selection2>, headline: String, type: SelectionType): GetMatchPageQuery.Selection2? {
            // Both type and headline must match. With duplicates, the earliest entry in outcomes
            // wins; with no match, the result is null.
            return outcomes.firstOrNull { it.type == type && it.headline == headline }
        }

        fun toMarketType(x: GetMatchPageQuery.Selection2): CommentStatus2.MarketType? = when (x.type) {
            SelectionType.OVER -> CommentStatus2.MarketType.Over
            SelectionType.UNDER -> CommentStatus2.MarketType.Under
            SelectionType.HOME -> CommentStatus2.MarketType.Home
            SelectionType.AWAY -> CommentStatus2.MarketType.Away
            SelectionType.DRAW -> CommentStatus2.MarketType.Draw
            SelectionType.NO -> CommentStatus2.MarketType.No
            SelectionType.YES -> CommentStatus2.MarketType.Yes
            SelectionType.FIRST_GOALSCORER -> CommentStatus2.MarketType.FirstGoalscorer
            SelectionType.ANYTIME_GOALSCORER -> CommentStatus2.MarketType.AnytimeGoalscorer
            // P0, L and UNKNOWN__ have no market type, so callers must handle null.
            SelectionType.P0 -> null
            SelectionType.L -> null
            SelectionType.UNKNOWN__ -> null
        }

        fun toSelection(x: GetMatchPageQuery.Selection2): CommentStatus2.Bet.Offer.Selection {
            // Only odds and the url inside urlLink are carried over.
            return CommentStatus2.Bet.Offer.Selection(odds = x.odds, url = x.urlLink.url)
        }
    }
}
