package unnamed

import android.content.Context
import java.util.concurrent.Executor

class DatabaseConfiguration(
    /**
     * The application [Context].
     */
    val context: Context,

    val name: String?,

    val sqliteOpenHelperFactory: SupportDatabase.SqliteOpenHelperFactory,

    val migrationContainer: RoomDatabaseRef.MigrationContainer,

    val migrations: List<RoomDatabaseRef.Migration>?,

    val requireMigration: Boolean,

    /**
     * The journal mode for this database.
     */
    val journalMode: RoomDatabaseRef.JournalMode,

    /**
     * The [Executor] used to run database queries.
     */
    val queryExecutor: Executor,

    /**
     * The [Executor] used to run database transactions.
     */
    val transactionExecutor: Executor,

    val multiInstanceInvalidation: Boolean,

    val allowDestructiveMigrationOnDowngrade: Boolean,

    val migrationNotRequiredFrom: Set<Int>?,

    val typeConverters: List<Any>,

    val autoMigrationSpecs: List<Any>
) {
    /**
     * Always false; it is not a constructor parameter, so it cannot be set.
     */
    val allowMainThreadQueries = false
    /**
     * Only a downgrade with destructive migration allowed returns false outright.
     */
    fun isMigrationRequired(fromVersion: Int, toVersion: Int): Boolean {
        if (fromVersion <= toVersion || !allowDestructiveMigrationOnDowngrade) {
            // Otherwise a migration is required only with requireMigration on and
            // fromVersion not listed. Example: 3 to 5 with {3} gives false.
            return requireMigration &&
                    !(migrationNotRequiredFrom != null && migrationNotRequiredFrom.contains(
                        fromVersion
                    ))
        }
        return false
    }
}
