/*
 * Schema migration that runs one index creation, and IF NOT EXISTS lets it run again without
 * error.
 */
package unnamed

/**
 * Adds an index on `workspec`.`period_start_time`.
 */
class WorkSpecPeriodIndexMigration(
    startVersion: Int,
    endVersion: Int,
) : DatabaseMigration(startVersion, endVersion) {
    override fun migrate(db: SqlDatabase) {
        db.execSQL(
            "\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ",
        )
    }

    companion object {
        /**
         * Shared instance that moves the database from version 7 to version 8.
         */
        val MIGRATION_7_8 = WorkSpecPeriodIndexMigration(7, 8)
    }
}
