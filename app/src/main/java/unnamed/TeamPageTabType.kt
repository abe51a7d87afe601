package unnamed

/** The team page's tabs, in CommonTeamPageViewModel's order. */
enum class TeamPageTabType { Summary, News, Matches, Squad, Standings, VideosArchive, TopPlayers }
