/*
 * Pairs a match's identity, start time and two teams with one favorite's notification toggles, one
 * Boolean per event kind, plus a deletion flag.
 */
package unnamed

data class SelectNotificationsWithMatch(
    val matchUuid: String,
    val startDateIso: String,
    val teamAUuid: String,
    val teamAName: String,
    val teamBUuid: String,
    val teamBName: String,
    val id: Long,
    val favoriteUuid: String,
    val news: Boolean,
    val penalties: Boolean,
    val redCards: Boolean,
    val goals: Boolean,
    val halfTime: Boolean,
    val matchResult: Boolean,
    val lineups: Boolean,
    val kickOff: Boolean,
    val matchReminder: Boolean,
    val isDeleted: Boolean
)
