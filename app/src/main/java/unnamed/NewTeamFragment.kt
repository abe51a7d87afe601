package unnamed

/** The team destination MainActivity registers: the tree's team page fragment. */
typealias NewTeamFragment = TeamPageFragment
