package unnamed

/** The MonetizationStatus BettingComposeFragment injects (it tracks its screen only when not monetized): CommonBettingFlag. */
typealias SubscriptionProvider = MonetizationStatus
