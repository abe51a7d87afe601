/*
 * A database migration that adds two NOT NULL integer columns to workspec; DEFAULT -1 supplies the
 * value for existing rows.
 */
package unnamed

class Migration45(startVersion: Int, endVersion: Int) : DatabaseMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
        )
    }

    companion object {
        /**
         * The shared instance for the step from version 4 to 5.
         */
        @JvmField
        val MIGRATION_4_5 = Migration45(4, 5)
    }
}
