package unnamed

/** The built feed-list scroll controller, as BettingComposeFragment injects it. */
typealias ListScrollTracker = ListScrollController
