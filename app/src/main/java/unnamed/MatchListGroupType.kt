package unnamed

/** The competition page's tabs, in the order CommonCompetitionPageViewModel builds them. */
enum class MatchListGroupType { Summary, News, Matches, Standings, Teams, TeamStats, PlayerStats, TopPlayers }
