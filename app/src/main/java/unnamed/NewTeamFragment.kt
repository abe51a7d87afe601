package unnamed

/** The team destination MainActivity registers: the team page fragment. */
typealias NewTeamFragment = TeamPageFragment
