/*
 * Builds the database once with the holder object and supplies a callback that turns on SQLite
 * foreign-key checks in onOpen.
 */
package unnamed

object DatabaseHolder {
    val database = buildModule(DatabaseModuleRegistrar())

    class ForeignKeyCallback(migrations: Array<out Migration>) : StatementCachingDatabase.StatementCallbacks(migrations) {
        override fun onOpen(db: SupportDatabase) {
            db.execSQL("PRAGMA foreign_keys=ON;")
        }
    }
}
