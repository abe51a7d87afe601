package unnamed

/** One top-players list of the team page: its category and the players with their values, best first. */
data class TopPlayersComponent(val category: String, val players: List<TeamPlayersRatingGroupFragment>)
