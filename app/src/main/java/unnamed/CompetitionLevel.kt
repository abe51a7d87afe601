package unnamed

/** A kind of notification a followed item can send (the tree's NotificationItemLevelType), one switch each. */
enum class CompetitionLevel { News, MatchReminder, Lineups, Penalties, Goals, HalfTime, KickOff, MatchResult, RedCards }
