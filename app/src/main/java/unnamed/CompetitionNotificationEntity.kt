/*
 * One competition's notification row: news and goals flags, deletion mark.
 */
package unnamed

internal data class CompetitionNotificationEntity(
    val id: Long,
    val favoriteUuid: String,
    val news: Boolean,
    val goals:Boolean,
    val isDeleted: Boolean
)
