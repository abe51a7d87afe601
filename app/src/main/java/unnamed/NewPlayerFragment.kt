package unnamed

/** The player destination (NewPlayerDestination) is the tree's player page; its argument is "playerUuid". */
typealias NewPlayerFragment = PlayerPageFragment
