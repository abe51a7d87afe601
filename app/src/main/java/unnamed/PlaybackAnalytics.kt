package unnamed

/** The player's analytics; the player calls no member of it. */
class PlaybackAnalytics
