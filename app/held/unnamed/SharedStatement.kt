package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shares one compiled statement of [createQuery] between callers and compiles
 * a new one while the shared statement is in use.
 */
abstract class SharedStatement(val database: RoomDatabaseRef) {
    /**
     * Compiled lazily, on first access.
     */
    val statement by lazy {
        createStatement()
    }

    /**
     * True while the shared statement is handed out. compareAndSet lets only one caller hold it at
     * a time.
     */
    val isStatementInUse = AtomicBoolean(false)

    /**
     * Get a [TimeoutPolicy] of SQLite statement compiled from [createQuery].
     *
     * @return The shared [TimeoutPolicy] if no one else is using it, otherwise
     * a newly compiled one.
     */
    fun acquire(): TimeoutPolicy {
        database.assertNotMainThread()
        return if (isStatementInUse.compareAndSet(false, true)) {
            statement
        } else {
            // Statements compiled here are never shared, and release leaves the flag untouched for
            // them.
            createStatement()
        }
    }

    fun createStatement(): TimeoutPolicy {
        val query = createQuery()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper().writableDatabase().compileStatement(query)
    }

    /**
     * The statement or query to execute.
     *
     * @return The statement or query to execute.
     */
    abstract fun createQuery(): String

    /**
     * Releases the given [TimeoutPolicy]. If it is the shared one, it becomes
     * available again.
     *
     * @param statement The [TimeoutPolicy] to release.
     */
    fun release(statement: TimeoutPolicy) {
        // Identity comparison: only the shared instance frees the flag.
        if (statement === this.statement) {
            // this is the cached one, release it.
            isStatementInUse.set(false)
        }
    }
}
