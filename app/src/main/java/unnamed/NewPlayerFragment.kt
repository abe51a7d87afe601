package unnamed

/** The player destination (NewPlayerDestination) is the player page; its argument is "playerUuid". */
typealias NewPlayerFragment = PlayerPageFragment
