package unnamed

/** offersFragment on BettingOffersDetails (GetMatchListQuery.BettingOffersDetails). Written from its caller, which names the type only. */
class OffersState
