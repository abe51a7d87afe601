package unnamed

/** The match destination (NewMatchDestination) is the tree's match page; its "matchUuid" argument names the match. */
typealias NewMatchFragment = MatchPageFragment
