package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** A followed match's id. */
@JvmInline
value class FollowedMatchUuid(override val value: String) : CommonUuid

/**
 * The followed matches with their notification switches, read and written where the app keeps them: its
 * FollowedMatchEntity and MatchNotificationEntity tables (schema of the held AppDatabase, whose SQLDelight
 * driver and other tables are not in the build), and the followed teams' and competitions' switches in its
 * TeamNotificationEntity and CompetitionNotificationEntity.
 */
class MatchesRepository(context: Context) {

    private val database: SQLiteDatabase by lazy {
        object : SQLiteOpenHelper(context, NAME, null, 2) {
            override fun onCreate(db: SQLiteDatabase) {
                createTcpTables(db)
                db.execSQL("CREATE TABLE FollowedMatchEntity (uuid TEXT PRIMARY KEY NOT NULL UNIQUE, startDateIso TEXT NOT NULL, teamAUuid TEXT NOT NULL, teamAName TEXT NOT NULL, teamBUuid TEXT NOT NULL, teamBName TEXT NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL)")
                db.execSQL("CREATE TABLE MatchNotificationEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, favoriteUuid TEXT NOT NULL, news INTEGER DEFAULT 1 NOT NULL, penalties INTEGER DEFAULT 1 NOT NULL, redCards INTEGER DEFAULT 1 NOT NULL, goals INTEGER DEFAULT 1 NOT NULL, halfTime INTEGER DEFAULT 1 NOT NULL, matchResult INTEGER DEFAULT 1 NOT NULL, lineups INTEGER DEFAULT 1 NOT NULL, kickOff INTEGER DEFAULT 1 NOT NULL, matchReminder INTEGER DEFAULT 1 NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedMatchEntity(uuid, isDeleted) ON DELETE CASCADE ON UPDATE CASCADE)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                if (oldVersion < 2) createTcpTables(db)
            }
        }.writableDatabase
    }

    /** Counts the stores; the pages re-read their rows on each. */
    internal val changes = MutableStateFlow(0)

    /** What MatchesFlow reads the time and parses start dates with. */
    internal val dateTimeProvider = DateTimeProvider(TimeProvider { TimestampMilliseconds(System.currentTimeMillis()) }, DateParser)

    /** What MatchesFlow counts levels and maps matches with. */
    internal val notificationMapper = MatchNotificationMapper

    /** The followed matches (MatchesFlow over this query), re-read after each change. */
    fun matchesFlow(): Flow<List<MatchNotificationItem>> = MatchesFlow(changes.map { selectNotificationsWithMatch() }, this)

    /**
     * Follows the match (the follow API, as the match page calls it): its FollowedMatchEntity row with start
     * date and teams, and its notification row (the table's defaults, all on; a row kept from an earlier follow is
     * taken back with its switches).
     */
    fun follow(payload: AddFollowedMatchPayload) {
        val uuid = payload.uuid.value
        database.insertWithOnConflict("FollowedMatchEntity", null, ContentValues().apply {
            put("uuid", uuid); put("startDateIso", payload.startDate.value)
            put("teamAUuid", payload.teamAUuid?.value.orEmpty()); put("teamAName", payload.teamAName.orEmpty())
            put("teamBUuid", payload.teamBUuid?.value.orEmpty()); put("teamBName", payload.teamBName.orEmpty())
            put("isDeleted", 0)
        }, SQLiteDatabase.CONFLICT_REPLACE)
        val restored = ContentValues().apply { put("isDeleted", 0) }
        if (database.update("MatchNotificationEntity", restored, "favoriteUuid = ?", arrayOf(uuid)) == 0) {
            database.insert("MatchNotificationEntity", null, ContentValues().apply { put("favoriteUuid", uuid) })
        }
        changes.value++
    }

    /** Unfollows the matches: their rows are soft-deleted (isDeleted, which the schema cascades to the notification rows). */
    fun unfollow(ids: List<CommonUuid>) {
        val deleted = ContentValues().apply { put("isDeleted", 1) }
        ids.forEach {
            database.update("FollowedMatchEntity", deleted, "uuid = ?", arrayOf(it.value))
            database.update("MatchNotificationEntity", deleted, "favoriteUuid = ?", arrayOf(it.value))
        }
        changes.value++
    }

    /** The followed matches' ids, re-read after each change. */
    fun followedItems(): Flow<List<FollowedMatchUuid>> = changes.map {
        database.query("FollowedMatchEntity", arrayOf("uuid"), "isDeleted = ?", arrayOf("0"), null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) FollowedMatchUuid(c.getString(0)) else null }.toList()
        }
    }

    /** Stores the match's switches. */
    fun updateLevels(uuid: CommonUuid, levels: Map<CompetitionLevel, Boolean>) {
        val values = ContentValues()
        levels.forEach { (level, on) -> values.put(level.name.replaceFirstChar(Char::lowercaseChar), on) }
        database.update("MatchNotificationEntity", values, "favoriteUuid = ?", arrayOf(uuid.value))
        changes.value++
    }

    /** The followed team's or competition's switches (the table's defaults, all on, until first stored). */
    fun tcpLevels(type: LevelType, uuid: String): Map<CompetitionLevel, Boolean> {
        val (table, levels) = tcpTable(type)
        return database.query(table, null, "favoriteUuid = ? AND isDeleted = ?", arrayOf(uuid, "0"), null, null, null).use { c ->
            val found = c.moveToFirst()
            levels.associateWith { !found || c.getInt(c.getColumnIndexOrThrow(it.name.replaceFirstChar(Char::lowercaseChar))) != 0 }
        }
    }

    /** Stores the followed team's switches. */
    fun updateTeamLevels(uuid: TeamUuid, levels: Map<CompetitionLevel, Boolean>) = updateTcpLevels(LevelType.Team, uuid.value, levels)

    /** Stores the followed competition's switches. */
    fun updateCompetitionLevels(uuid: CompetitionUuid, levels: Map<CompetitionLevel, Boolean>) =
        updateTcpLevels(LevelType.Competition, uuid.value, levels)

    // Following in the build keeps no row (FollowManager holds the ids), so the first store adds the item's row.
    private fun updateTcpLevels(type: LevelType, uuid: String, levels: Map<CompetitionLevel, Boolean>) {
        val (table, columns) = tcpTable(type)
        val values = ContentValues()
        levels.filterKeys { it in columns }.forEach { (level, on) -> values.put(level.name.replaceFirstChar(Char::lowercaseChar), on) }
        if (database.update(table, values, "favoriteUuid = ? AND isDeleted = ?", arrayOf(uuid, "0")) == 0) {
            values.put("favoriteUuid", uuid)
            database.insert(table, null, values)
        }
        changes.value++
    }

    private fun tcpTable(type: LevelType) = when (type) {
        LevelType.Competition -> "CompetitionNotificationEntity" to listOf(CompetitionLevel.News, CompetitionLevel.Goals)
        else -> "TeamNotificationEntity" to CompetitionLevel.entries
    }

    private fun selectNotificationsWithMatch(): List<SelectNotificationsWithMatch> = database.rawQuery(
        "SELECT FollowedMatchEntity.uuid AS matchUuid, FollowedMatchEntity.startDateIso, FollowedMatchEntity.teamAUuid, " +
            "FollowedMatchEntity.teamAName, FollowedMatchEntity.teamBUuid, FollowedMatchEntity.teamBName, MatchNotificationEntity.* " +
            "FROM FollowedMatchEntity JOIN MatchNotificationEntity ON MatchNotificationEntity.favoriteUuid = FollowedMatchEntity.uuid " +
            "WHERE FollowedMatchEntity.isDeleted = ?",
        arrayOf("0"),
    ).use { c ->
        fun s(name: String) = c.getString(c.getColumnIndexOrThrow(name))
        fun b(name: String) = c.getInt(c.getColumnIndexOrThrow(name)) != 0
        generateSequence { if (c.moveToNext()) c else null }.map {
            SelectNotificationsWithMatch(
                s("matchUuid"), s("startDateIso"), s("teamAUuid"), s("teamAName"), s("teamBUuid"), s("teamBName"),
                c.getLong(c.getColumnIndexOrThrow("id")), s("favoriteUuid"), b("news"), b("penalties"), b("redCards"),
                b("goals"), b("halfTime"), b("matchResult"), b("lineups"), b("kickOff"), b("matchReminder"), b("isDeleted"),
            )
        }.toList()
    }

    companion object {
        /** The followed teams' and competitions' tables, as the held AppDatabase creates them. */
        private fun createTcpTables(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE CompetitionNotificationEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, favoriteUuid TEXT NOT NULL, news INTEGER DEFAULT 1 NOT NULL, goals INTEGER DEFAULT 1 NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted) ON DELETE CASCADE ON UPDATE CASCADE)")
            db.execSQL("CREATE TABLE TeamNotificationEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, favoriteUuid TEXT NOT NULL, news INTEGER DEFAULT 1 NOT NULL, matchReminder INTEGER DEFAULT 1 NOT NULL, lineups INTEGER DEFAULT 1 NOT NULL, penalties INTEGER DEFAULT 1 NOT NULL, goals INTEGER DEFAULT 1 NOT NULL, halfTime INTEGER DEFAULT 1 NOT NULL, kickOff INTEGER DEFAULT 1 NOT NULL, matchResult INTEGER DEFAULT 1 NOT NULL, redCards INTEGER DEFAULT 1 NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, FOREIGN KEY (favoriteUuid, isDeleted) REFERENCES FollowedItemEntity(uuid, isDeleted) ON DELETE CASCADE ON UPDATE CASCADE)")
        }


        /** The database file. */
        const val NAME = "notifications.db"
    }
}
