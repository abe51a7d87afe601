package unnamed

/** The MonetizationStatus BettingComposeFragment injects (it tracks its screen only when not monetized): the tree's CommonBettingFlag. */
typealias SubscriptionProvider = MonetizationStatus
