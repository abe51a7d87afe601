/*
 * A Room migration that adds a non-null integer out_of_quota_policy column to workspec and gives
 * existing rows 0; MIGRATION_11_12 applies it from version 11 to 12.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkSpecOutOfQuotaMigration(start: Int, end: Int) : Migration(start, end) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val MIGRATION_11_12 = WorkSpecOutOfQuotaMigration(11, 12)
    }
}
