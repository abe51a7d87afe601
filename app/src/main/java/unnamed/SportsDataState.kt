/*
 * Models sports data loading as a closed set of states in which only Success carries data: a date,
 * items, live match count, commercial info and optional betting offers.
 */
package unnamed

internal sealed class SportsDataState {
    object Idle : SportsDataState()
    object Loading : SportsDataState()
    object Empty : SportsDataState()
    object Error : SportsDataState()
    data class Success(
        val date: CalendarDate,
        val items: List<BettingOrAdItem>,
        val liveMatchCount: Int,
        val commercialInfo: CommercialInfo,
        val betting: Betting?
    ) : SportsDataState() {
        init {
            // Building Success with an empty items list throws IllegalArgumentException.
            require(items.isNotEmpty())
        }
    }

    /**
     * Wraps one BettingOffers item, and Success holds either this wrapper or null.
     */
    data class Betting(val bettingDetails: BettingOrAdItem.BettingOffers)
}
