/*
 * Runs two SQL queries that join followed items with their team or competition notification rows,
 * leaving out followed items flagged as deleted. Each inner query binds its fixed type's raw value
 * as the only parameter and runs through the driver under its own numeric identifier. It also
 * registers listeners on both joined tables, so a change to either table reaches the query's
 * observers. Rows reach callers through the mapper passed to each query.
 */
package unnamed

class NotificationEntitiesQueries(
  driver: SqlDriver,
  val database: FollowedItem.Database,
) : TransacterImpl(driver) {
  inner class TeamNotificationsQuery<out T : Any>(
    mapper: ActionHandler5,
  ) : Query<T>(mapper) {
    /**
     * This is the only value bound, so the query returns team rows alone.
     */
    val type: TeamType = TeamType.Team

    override fun <R> execute(function: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
            211988845,
            """
            |SELECT FollowedItemEntity.uuid AS teamUuid,
            |FollowedItemEntity.displayName, TeamNotificationEntity.* FROM FollowedItemEntity
            |JOIN TeamNotificationEntity ON TeamNotificationEntity.favoriteUuid = FollowedItemEntity.uuid
            |WHERE type = ? AND FollowedItemEntity.isDeleted = 0
            """.trimMargin(),
            function, 1) {
      // Index 0 fills the single ? placeholder, which matches the parameter count of 1 passed
      // above.
      bindString(0, type.rawValue)
    }

    override fun addListener(listener: Query.Listener) {
      // Both tables are listed because the join reads from each; leaving one out would let results
      // go stale when that table changes.
      driver.addListener("FollowedItemEntity", "TeamNotificationEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("FollowedItemEntity", "TeamNotificationEntity", listener = listener)
    }

    override fun toString(): String = "NotificationEntities.sq:selectNotificationsWithTeam"
  }

  inner class CompetitionNotificationsQuery<out T : Any>(
    mapper: CompetitionCursorMapper,
  ) : Query<T>(mapper) {
    /**
     * Fixed to the competition type, so only competition rows match the single placeholder.
     */
    val type: TeamType = TeamType.Competition

    /**
     * Besides the display name, this query returns the followed item's imageId and areaUuid under
     * competition area aliases, ahead of all notification columns.
     */
    override fun <R> execute(function: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
            1095831727,
            """
            |SELECT FollowedItemEntity.uuid AS competitionUuid, FollowedItemEntity.imageId AS competitionAreaId, FollowedItemEntity.areaUuid AS competitionAreaUuid,
            |FollowedItemEntity.displayName, CompetitionNotificationEntity.* FROM FollowedItemEntity
            |JOIN CompetitionNotificationEntity ON CompetitionNotificationEntity.favoriteUuid = FollowedItemEntity.uuid
            |WHERE type = ? AND FollowedItemEntity.isDeleted = 0
            """.trimMargin(),
            function, 1) {
      bindString(0, type.rawValue)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("FollowedItemEntity", "CompetitionNotificationEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      // The tables must match those given to addListener so the same listener is taken off both.
      driver.removeListener("FollowedItemEntity", "CompetitionNotificationEntity", listener =
          listener)
    }

    override fun toString(): String =
        "NotificationEntities.sq:selectNotificationsWithCompetition"
  }
}
