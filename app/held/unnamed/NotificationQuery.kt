/*
 * Builds one stream of stored notification settings by reading three tables: team, competition and
 * match notifications. For each table it creates a query over the database driver, turns that
 * query into a flow, binds the flow to the IO dispatcher and maps it with a transform for that
 * table. The three mapped streams are then handed to NotificationsCombiner, which produces the
 * single returned stream. A fresh analytics handle is fetched from database for each query, and
 * each query is built the same way apart from its table, identifier and row mapper.
 */
package unnamed

public class NotificationQuery(private val database: AppDependencies,private val provider: CoroutineDispatchers): Executable2 {
    public override fun execute(): DataStream {

        val notificationEntities1 = database.getAnalytics()
        // Each query names its source file and label and pairs the raw SELECT with a row mapper
        // that turns each row into an entity through its factory.
        val flow1 = DecayCurveSolver.toFlow(
            QueryFactory.createQuery(
                identifier = 761890184,
                queries = arrayOf("TeamNotificationEntity"),
                driver = notificationEntities1.driver,
                fileName = "NotificationEntities.sq",
                label = "selectAllTeamNotifications",
                query = "SELECT * FROM TeamNotificationEntity",
                mapper = TeamRowMapper(TeamNotificationFactory()),
            ),
        )
        // The flow is bound to provider.io() before mapping, so the database read runs on that
        // dispatcher rather than on the collector's.
        val query1 = DecayCurveSolver.withContext(flow1, provider.io())

        val teamNotifications: MappedStream = TaskFactory.map(BaseDummy(2, null), query1)


        val notificationEntities2 = database.getAnalytics()
            val flow2 = DecayCurveSolver.toFlow(
                QueryFactory.createQuery(
                    identifier = -206522676,
                    queries = arrayOf("CompetitionNotificationEntity"),
                    driver = notificationEntities2.driver,
                    fileName = "NotificationEntities.sq",
                    label = "selectAllCompetitionNotifications",
                    query = "SELECT * FROM CompetitionNotificationEntity",
                    mapper = CursorRowMapper(CompetitionNotificationFactory()),
                ),
            )

        val query2 = DecayCurveSolver.withContext(flow2, provider.io())
        val competitionNotifications: MappedStream = TaskFactory.map(CompetitionNotificationsTransform(2, null), query2)

        val notificationEntities3 = database.getAnalytics()
        val flow3 = DecayCurveSolver.toFlow(
            QueryFactory.createQuery(
                identifier = 1655746246,
                queries = arrayOf("MatchNotificationEntity"),
                driver = notificationEntities3.driver,
                fileName = "NotificationEntities.sq",
                label = "selectAllMatchNotifications",
                query = "SELECT * FROM MatchNotificationEntity",
                mapper = ConfigRowMapper(MatchNotificationFactory()),
            ),
        )
        val query3 = DecayCurveSolver.withContext(flow3, provider.io())
        val matchNotifications: MappedStream = TaskFactory.map(MatchNotificationsTransform(2, null), query3)

        // The three mapped streams are passed in team, competition, match order, and
        // NotificationsCombiner receives them in that order.
        return TaskFactory.combine(teamNotifications,competitionNotifications,matchNotifications, NotificationsCombiner)
    }
}
