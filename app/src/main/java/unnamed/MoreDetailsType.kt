package unnamed

/** What a "more" link of a Trending card group leads to (MoreNewsClickHandler's branches). */
enum class MoreDetailsType { PLAYER, MATCH, COMPETITION, TEAM, NEWS }
