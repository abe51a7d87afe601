/*
 * Creates and upgrades the SQLite schema for followed items, followed matches, their per-item
 * notification settings and predictions, and exposes four query objects built on one shared
 * driver. Schema.createAction builds the newest layout in one pass for a new database.
 * createActionWithRange and applyMigrations instead bring an older file forward one version step
 * at a time. Both paths end at the same tables, so any schema change has to be made in
 * createAction and also added as a new step in applyMigrations.
 */
package unnamed



/**
 * The driver passed in is shared by the transaction base class and by every query object below.
 * The adapter goes only to the two query objects that read or write FollowedItem rows.
 */
class AppDatabase(
    driver: DatabaseDriver,
    followedItemAdapter: FollowedItem.Adapter
) : TransactionExecutor(driver), AppDependencies  {

    /**
     * Each query property is built once, when the database object is constructed, and then reused
     * for the object's lifetime.
     */
    override val network: DriverBoundQuery =
        DriverBoundQuery(driver, followedItemAdapter)

    override val navigator: ProxyWrapper =
        ProxyWrapper(driver)

    override val analytics: NotificationEntitiesQueries =
        NotificationEntitiesQueries(driver, followedItemAdapter)

    override val preferences: PredictionQueries =
        PredictionQueries(driver)

    /**
     * Its two entry points cover the two cases. createAction is for a database with no tables yet.
     * createActionWithRange is for an existing file whose stored version is older.
     */
    object Schema : ScheduledActionFactory<PagingSource.PagingResult<Unit>> {

        // Statements run in dependency order: the parent tables first, then the notification
        // tables that point at them, then the unique indexes. Each statement has no parameters, so
        // no binder is passed. The trimMargin calls strip everything up to and including each
        // leading bar, leaving plain SQL.
        override fun createAction(database: StatementCachingDatabase): PagingSource.PagingResult<Unit> {

            database.executeUpdate(
                identifier = null,
                sql = """
          |CREATE TABLE FollowedItemEntity (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    uuid TEXT NOT NULL,
          |    imageId INTEGER NOT NULL, -- only needed for competition flags
          |    displayName TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    isDeleted INTEGER DEFAULT 0 NOT NULL,
          |    priority INTEGER DEFAULT 0 NOT NULL,
          |    areaUuid TEXT -- only needed for competition flags
          |)""".trimMargin(),
                parameters = 0,
                binders = null
            )

            database.executeUpdate(
                identifier = null,
                sql = """
          |CREATE TABLE FollowedMatchEntity (
          |    uuid TEXT PRIMARY KEY NOT NULL UNIQUE,
          |    startDateIso TEXT NOT NULL,
          |    teamAUuid TEXT NOT NULL,
          |    teamAName TEXT NOT NULL,
          |    teamBUuid TEXT NOT NULL,
          |    teamBName TEXT NOT NULL,
          |    isDeleted INTEGER DEFAULT 0 NOT NULL
          |)""".trimMargin(),
                parameters = 0,
                binders = null
            )

            // The composite foreign key (favoriteUuid, isDeleted) needs a unique index on the
            // parent's (uuid, isDeleted), which is created further down. SQLite checks foreign
            // keys only when rows change, so creating the index after this table is fine. With the
            // cascades, changing a followed item's isDeleted carries the change into its
            // notification row, and deleting the item deletes that row.
            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE TABLE CompetitionNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                parameters = 0,
                binders = null
            )

            // Same pattern as the competition table, with one flag column per event kind. Every
            // flag defaults to 1, so a newly followed team starts with all notifications on.
            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE TABLE TeamNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                parameters = 0,
                binders = null
            )

            // This table hangs off FollowedMatchEntity rather than FollowedItemEntity, so match
            // settings follow the match's uuid and isDeleted state.
            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE TABLE MatchNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedMatchEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                parameters = 0,
                binders = null
            )

            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE TABLE PredictionEntity(\n    uuid TEXT PRIMARY KEY\n)",
                parameters = 0,
                binders = null
            )

            // This unique index is the parent key for both item-based foreign keys above. It also
            // allows at most one row per uuid for each isDeleted value.
            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE UNIQUE INDEX itemUuidIsDeleted ON FollowedItemEntity(uuid, isDeleted)",
                parameters = 0,
                binders = null
            )

            // Here a uuid cannot be stored twice under the same type.
            database.executeUpdate(
                identifier = null,
                sql = "CREATE UNIQUE INDEX itemUuidType ON FollowedItemEntity(uuid, type)",
                parameters = 0,
                binders = null
            )

            database.executeUpdate(
                identifier = null,
                sql =
                    "CREATE UNIQUE INDEX matchUuidIsDeleted ON FollowedMatchEntity(uuid, isDeleted)",
                parameters = 0,
                binders = null
            )

            // There is nothing to return beyond success, so the result wraps Unit.
            return PagingSource.PagingResult(Unit);
        }

        // A passed migration is kept only when oldVersion <= 0 < newVersion, which means only when
        // starting from version 0 or below. Otherwise the list stays empty, and the versioned
        // steps in applyMigrations cover the whole range whenever oldVersion is below newVersion.
        override fun createActionWithRange(
            database: StatementCachingDatabase,
            oldVersion: Long,
            newVersion: Long,
            vararg migrations: Migration
        ): PagingSource.PagingResult<Unit> {
            val available = ArrayList<Migration>()
            migrations.forEach {
                val from = 0L
                if (oldVersion <= from && from < newVersion) {
                    available.add(it)
                }
            }
            val migrationsToExecute = available.sortedWith(MigrationOrderComparator()).iterator()
            if (migrationsToExecute.hasNext()) {
                migrationsToExecute.next() as Migration
                applyMigrations(
                    database = database,
                    oldVersion = oldVersion,
                    newVersion = 1L
                )
                throw NullPointerException()
            }
            // When the versions are equal or oldVersion is higher, nothing runs and the database
            // is left as it is.
            if (oldVersion < newVersion) {
                applyMigrations(database, oldVersion, newVersion)
            }

            return PagingSource.PagingResult(Unit);
        }

        // Step k runs when oldVersion <= k and newVersion > k, and it moves the schema from
        // version k to k+1. Steps run in ascending order, and each one relies on the tables left
        // by the one before. For example, oldVersion 3 and newVersion 6 run steps 3, 4 and 5 only.
        // Going from 1 to 9 runs all eight steps.
        fun applyMigrations(
            database: StatementCachingDatabase,
            oldVersion: Long,
            newVersion: Long
        ) {
            // Existing rows get priority 0 through the column default, which meets NOT NULL
            // without a backfill.
            if (oldVersion <= 1 && newVersion > 1) database.executeUpdate(
                null,
                "ALTER TABLE FollowedItemEntity ADD COLUMN priority INTEGER DEFAULT 0 NOT NULL",
                0,
                null
            )
            // Creates the match table and all the notification tables at their version 3 shape. At
            // that point competition, team and match notifications still carry a highlights
            // column, and PlayerNotificationEntity exists. Later steps reshape or drop these.
            if (oldVersion <= 2 && newVersion > 2) {
                database.executeUpdate(
                    null,
                    "CREATE UNIQUE INDEX itemUuidIsDeleted ON FollowedItemEntity(uuid, isDeleted)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE FollowedMatchEntity (\n    uuid TEXT PRIMARY KEY NOT NULL UNIQUE,\n    startDateIso TEXT NOT NULL,\n    teamAUuid TEXT NOT NULL,\n    teamAName TEXT NOT NULL,\n    teamBUuid TEXT NOT NULL,\n    teamBName TEXT NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE UNIQUE INDEX matchUuidIsDeleted ON FollowedMatchEntity(uuid, isDeleted)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE PlayerNotificationEntity (\n        id INTEGER PRIMARY KEY AUTOINCREMENT,\n        favoriteUuid TEXT NOT NULL,\n        news INTEGER DEFAULT 1 NOT NULL,\n        isDeleted INTEGER DEFAULT 0 NOT NULL,\n        FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n        ON DELETE CASCADE\n        ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE CompetitionNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    highlights INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE TeamNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    highlights INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE MatchNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    highlights INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedMatchEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
            }
            // Rebuilds CompetitionNotificationEntity by copying through a temporary backup,
            // because the column set itself changes. The explicit BEGIN and COMMIT make the copy,
            // drop, recreate and refill commit together.
            if (oldVersion <= 3 && newVersion > 3) {
                database.executeUpdate(null, "BEGIN TRANSACTION", 0, null)
                database.executeUpdate(
                    null,
                    "CREATE TEMPORARY TABLE CompetitionNotificationEntity_backup(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    highlights INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                // The backup keeps id, so the ids of the refilled rows are the same as before.
                database.executeUpdate(
                    null,
                    "INSERT INTO CompetitionNotificationEntity_backup\nSELECT id, favoriteUuid, goals, highlights, isDeleted FROM CompetitionNotificationEntity",
                    0,
                    null
                )
                database.executeUpdate(null, "DROP TABLE CompetitionNotificationEntity", 0, null)
                database.executeUpdate(
                    null,
                    "CREATE TABLE CompetitionNotificationEntity(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                // The new news column is filled with 1 for every existing row, and the old
                // highlights value is not carried over. For example, a backup row (5, u, goals=0,
                // highlights=1, 0) comes back as (5, u, news=1, goals=0, 0).
                database.executeUpdate(
                    null,
                    "INSERT INTO CompetitionNotificationEntity\nSELECT id, favoriteUuid, 1, goals, isDeleted FROM CompetitionNotificationEntity_backup",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "DROP TABLE CompetitionNotificationEntity_backup",
                    0,
                    null
                )
                database.executeUpdate(null, "COMMIT", 0, null)
            }
            // Rebuilds FollowedItemEntity so that id becomes an autoincrement key and the old id
            // moves into the new imageId column.
            if (oldVersion <= 4 && newVersion > 4) {
                // Foreign keys are switched off because dropping the parent table would otherwise
                // fire ON DELETE CASCADE and wipe every notification row that points at it. They
                // are switched back on at the end of the step.
                database.executeUpdate(null, "PRAGMA foreign_keys=off", 0, null)
                database.executeUpdate(
                    null,
                    "CREATE TABLE FollowedItemEntity_backup(\n    uuid TEXT PRIMARY KEY NOT NULL UNIQUE,\n    id INTEGER NOT NULL,\n    displayName TEXT NOT NULL,\n    type TEXT NOT NULL,\n    timestamp INTEGER NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    priority INTEGER DEFAULT 0 NOT NULL\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "INSERT INTO FollowedItemEntity_backup\nSELECT uuid, id, displayName, type, timestamp, isDeleted, priority FROM FollowedItemEntity",
                    0,
                    null
                )
                // Dropping the table also drops its indexes. That is why both unique indexes are
                // created again right after the new table.
                database.executeUpdate(null, "DROP TABLE FollowedItemEntity", 0, null)
                database.executeUpdate(
                    null,
                    "CREATE TABLE FollowedItemEntity(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    uuid TEXT NOT NULL,\n    imageId INTEGER NOT NULL,\n    displayName TEXT NOT NULL,\n    type TEXT NOT NULL,\n    timestamp INTEGER NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    priority INTEGER DEFAULT 0 NOT NULL\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE UNIQUE INDEX itemUuidIsDeleted ON FollowedItemEntity(uuid, isDeleted)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE UNIQUE INDEX itemUuidType ON FollowedItemEntity(uuid, type)",
                    0,
                    null
                )
                // The NULL in the first position makes SQLite assign a fresh autoincrement id, and
                // the old id lands in imageId. For example, an old row with id 42 becomes a new
                // row with a new id and imageId 42. The areaUuid column is not part of this table
                // yet; step 7 adds it.
                database.executeUpdate(
                    null,
                    "INSERT INTO FollowedItemEntity\nSELECT NULL, uuid, id, displayName, type, timestamp, isDeleted, priority FROM FollowedItemEntity_backup",
                    0,
                    null
                )
                database.executeUpdate(null, "DROP TABLE FollowedItemEntity_backup", 0, null)
                database.executeUpdate(null, "PRAGMA foreign_keys=on", 0, null)
            }
            // Rebuilds the team and match notification tables through rename, create and copy.
            // This drops the highlights column that step 2 added.
            if (oldVersion <= 5 && newVersion > 5) {
                database.executeUpdate(
                    null,
                    "ALTER TABLE TeamNotificationEntity RENAME TO TeamNotificationEntity_old",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE TeamNotificationEntity(\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                // The column list names every old column except highlights, in the new table's
                // order. The values are therefore kept, with ids unchanged.
                database.executeUpdate(
                    null,
                    "INSERT INTO TeamNotificationEntity\nSELECT id, favoriteUuid, news, matchReminder, lineups, penalties, goals, halfTime, kickOff, matchResult, redCards, isDeleted FROM TeamNotificationEntity_old",
                    0,
                    null
                )
                database.executeUpdate(null, "DROP TABLE TeamNotificationEntity_old", 0, null)
                database.executeUpdate(
                    null,
                    "ALTER TABLE MatchNotificationEntity RENAME TO MatchNotificationEntity_old",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "CREATE TABLE MatchNotificationEntity (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    favoriteUuid TEXT NOT NULL,\n    news INTEGER DEFAULT 1 NOT NULL,\n    penalties INTEGER DEFAULT 1 NOT NULL,\n    redCards INTEGER DEFAULT 1 NOT NULL,\n    goals INTEGER DEFAULT 1 NOT NULL,\n    halfTime INTEGER DEFAULT 1 NOT NULL,\n    matchResult INTEGER DEFAULT 1 NOT NULL,\n    lineups INTEGER DEFAULT 1 NOT NULL,\n    kickOff INTEGER DEFAULT 1 NOT NULL,\n    matchReminder INTEGER DEFAULT 1 NOT NULL,\n    isDeleted INTEGER DEFAULT 0 NOT NULL,\n    FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedMatchEntity(uuid, isDeleted)\n    ON DELETE CASCADE\n    ON UPDATE CASCADE\n)",
                    0,
                    null
                )
                database.executeUpdate(
                    null,
                    "INSERT INTO MatchNotificationEntity\nSELECT id, favoriteUuid, news, penalties, redCards, goals, halfTime, matchResult, lineups, kickOff, matchReminder, isDeleted FROM MatchNotificationEntity_old",
                    0,
                    null
                )
                database.executeUpdate(null, "DROP TABLE MatchNotificationEntity_old", 0, null)
            }
            // Gives upgraded databases the same PredictionEntity table that createAction builds
            // for new ones.
            if (oldVersion <= 6 && newVersion > 6) database.executeUpdate(
                null,
                "CREATE TABLE PredictionEntity(\n    uuid TEXT PRIMARY KEY\n)",
                0,
                null
            )
            // The new areaUuid column has no default and may be NULL, so existing rows get NULL.
            if (oldVersion <= 7 && newVersion > 7) database.executeUpdate(
                null,
                "ALTER TABLE FollowedItemEntity ADD COLUMN areaUuid TEXT",
                0,
                null
            )
            // Removes the player notification table that step 2 added. createAction never creates
            // that table, so both paths end without it.
            if (oldVersion <= 8 && newVersion > 8) database.executeUpdate(
                null,
                "DROP TABLE PlayerNotificationEntity",
                0,
                null
            )
        }
    }
}
