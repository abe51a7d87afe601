package unnamed

/** Where a match stands, as its card shows it: live, next (not started), last (over) or unknown. */
enum class MatchStatus { Live, Next, Last, Unknown }
