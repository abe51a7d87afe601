package unnamed

/** The match destination (NewMatchDestination) is the match page; its "matchUuid" argument names the match. */
typealias NewMatchFragment = MatchPageFragment
