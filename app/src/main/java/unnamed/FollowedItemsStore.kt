package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * The followed teams, competitions and players, kept in the FollowedItemEntity table
 * (schema of the held AppDatabase, in order by priority). Stands in for the held FollowedItemsDao, whose
 * SQLDelight-style driver and queries are not in the build; like it, a write flips the rows' deleted flag and
 * the soft-deleted rows are purged. A row keeps the name the item was followed under (images stay empty).
 */
class FollowedItemsStore(context: Context) {

    private val database: SQLiteDatabase by lazy {
        object : SQLiteOpenHelper(context, NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE FollowedItemEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT NOT NULL, imageId INTEGER NOT NULL, displayName TEXT NOT NULL, type TEXT NOT NULL, timestamp INTEGER NOT NULL, isDeleted INTEGER DEFAULT 0 NOT NULL, priority INTEGER DEFAULT 0 NOT NULL, areaUuid TEXT)")
                db.execSQL("CREATE UNIQUE INDEX itemUuidIsDeleted ON FollowedItemEntity(uuid, isDeleted)")
                db.execSQL("CREATE UNIQUE INDEX itemUuidType ON FollowedItemEntity(uuid, type)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
    }

    /** The followed items, in their order. */
    fun selectAll(): List<CommonUuid> =
        database.query("FollowedItemEntity", arrayOf("uuid", "type"), "isDeleted = ?", arrayOf("0"), null, null, "priority, id").use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map { uuidOf(FollowingItemType.valueOf(it.getString(1)), it.getString(0)) }.toList()
        }

    /** The followed items' names, where they were followed under one. */
    fun selectNames(): Map<CommonUuid, String> =
        database.query("FollowedItemEntity", arrayOf("uuid", "type", "displayName"), "isDeleted = ? AND displayName != ?", arrayOf("0", ""), null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.associate { uuidOf(FollowingItemType.valueOf(it.getString(1)), it.getString(0)) to it.getString(2) }
        }

    /** Keeps just [uuids], in this order; a new row takes its name from [names]. */
    fun replaceAll(uuids: Collection<CommonUuid>, names: Map<CommonUuid, String> = emptyMap()) {
        database.beginTransaction()
        try {
            database.update("FollowedItemEntity", ContentValues().apply { put("isDeleted", 1) }, null, null)
            uuids.forEachIndexed { index, uuid ->
                val type = typeOf(uuid).name
                val values = ContentValues().apply {
                    put("isDeleted", 0)
                    put("priority", index)
                }
                if (database.update("FollowedItemEntity", values, "uuid = ? AND type = ?", arrayOf(uuid.value, type)) == 0) {
                    values.put("uuid", uuid.value)
                    values.put("type", type)
                    values.put("imageId", 0)
                    values.put("displayName", names[uuid].orEmpty())
                    values.put("timestamp", System.currentTimeMillis())
                    database.insert("FollowedItemEntity", null, values)
                }
            }
            database.delete("FollowedItemEntity", "isDeleted = ?", arrayOf("1"))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun uuidOf(type: FollowingItemType, value: String): CommonUuid = when (type) {
        FollowingItemType.Competition -> CompetitionUuid(value)
        FollowingItemType.Player -> PlayerUuid(value)
        FollowingItemType.Team -> TeamUuid(value)
    }

    companion object {
        /** The database file. */
        const val NAME = "followed.db"

        /** The kind of a followed item by its id's type. */
        fun typeOf(uuid: CommonUuid) = when (uuid) {
            is CompetitionUuid -> FollowingItemType.Competition
            is PlayerUuid -> FollowingItemType.Player
            else -> FollowingItemType.Team
        }
    }
}
