package unnamed

class RunMigrationsContinuation2(
    private val migrations: List<ValueSource<Any>>,
    private val shouldMigrate: MutableList<suspend () -> Unit>
) {
    // Applies each migration that asks for it and queues its cleanup.
    suspend fun runMigrations(t: Any?): Any? {
        var r = t
        migrations.forEach { migration ->
            if (migration.shouldMigrate()) {
                shouldMigrate.add {
                    migration.cleanUp()
                }
                // Each applied migration replaces r, so the last one's result is returned; if none
                // applies, t is returned.
                r = migration.migrate()
            }
        }
        return r
    }
}
