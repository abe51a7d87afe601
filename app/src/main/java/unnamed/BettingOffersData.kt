package unnamed

/**
 * The betting offers row (PageItem.BettingOffers). Written from its caller, which names the type only.
 */
class BettingOffersData
