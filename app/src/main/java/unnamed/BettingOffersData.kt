package unnamed

/**
 * The betting offers row (PageItem.BettingOffers); its caller names the type only.
 */
class BettingOffersData
