/*
 * Builds the parts WorkManager runs on: a task executor wrapping the configured one, the Room work
 * database, constraint trackers, a processor and the schedulers. The processor and trackers are
 * created once and handed both to the scheduler factory and to the returned components, so they
 * are shared. Database queries run on the serial executor.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.R
import androidx.work.impl.WorkDatabase

object WorkManagerFactory {
    @JvmStatic
    fun createComponents(
        context: Context,
        configuration: Configuration,
    ): WorkManagerComponents {
        val taskExecutor = WorkTaskExecutor(configuration.taskExecutor)
        val applicationContext = context.applicationContext
        val appExecutor = taskExecutor.serialTaskExecutor
        // A resource flag decides between a throwaway in-memory database that allows main-thread
        // queries and the on-disk database file.
        val isTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
        val clock = configuration.clock
        // Test configurations get an in-memory database instead of the on-disk one.
        val builder = if (isTestConfiguration) {
            Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                .allowMainThreadQueries()
        } else {
            Room.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                .openHelperFactory(CleanupOpenHelperFactory(applicationContext))
        }
        // The migrations are chained by schema version, with RescheduleMigration used for steps 2
        // to 3, 5 to 6 and 10 to 11.
        builder.setQueryExecutor(appExecutor)
            .addCallback(PruneWorkSpecsTask(clock))
            .addMigrations(Migration1To2.MIGRATION_1_2)
            .addMigrations(RescheduleMigration(applicationContext, 2, 3))
            .addMigrations(Migration3To4.MIGRATION_3_4)
            .addMigrations(Migration4To5.MIGRATION_4_5)
            .addMigrations(RescheduleMigration(applicationContext, 5, 6))
            .addMigrations(Migration6To7.MIGRATION_6_7)
            .addMigrations(WorkSpecPeriodIndexMigration.MIGRATION_7_8)
            .addMigrations(Migration8To9.MIGRATION_8_9)
            .addMigrations(SystemIdInfoMigration(applicationContext))
            .addMigrations(RescheduleMigration(applicationContext, 10, 11))
            .addMigrations(WorkSpecOutOfQuotaMigration.MIGRATION_11_12)
            .addMigrations(Migration12To13.MIGRATION_12_13)
            .addMigrations(Migration13To14.MIGRATION_13_14)
            .addMigrations(Migration14To15.MIGRATION_14_15)
        // Any upgrade path not covered by the migrations above drops and recreates the database
        // rather than failing to open it.
        val db = builder.fallbackToDestructiveMigration()
            .build()
        val trackers = ConstraintTrackers(applicationContext, taskExecutor)
        // The processor uses the same executor and database as the schedulers built below.
        val processor = Processor(context.applicationContext, configuration, taskExecutor, db)
        return WorkManagerComponents(
            context.applicationContext,
            configuration,
            taskExecutor,
            db,
            SchedulersCreator.createSchedulers(
                context,
                configuration,
                taskExecutor,
                db,
                trackers,
                processor
            ),
            processor,
            trackers
        )
    }
}
