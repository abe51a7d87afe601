package unnamed

/** A kind of notification a followed item can send (held code's NotificationItemLevelType), one switch each. */
enum class CompetitionLevel { News, MatchReminder, Lineups, Penalties, Goals, HalfTime, KickOff, MatchResult, RedCards }
