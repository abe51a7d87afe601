/*
 * Stores one team's notification preferences: a row id, the favorite's uuid, one on or off flag
 * per alert type, and an isDeleted marker.
 */
package unnamed

data class TeamNotificationEntity(
    val id: Long,

    val favoriteUuid: String,

    val news: Boolean,

    val matchReminder: Boolean,

    val lineups: Boolean,

    val penalties: Boolean,

    val goals: Boolean,

    val halfTime: Boolean,

    val kickOff: Boolean,

    val matchResult: Boolean,

    val redCards: Boolean,

    val isDeleted: Boolean
)
