package unnamed

/**
 * Binds a value to an acquired statement, runs it and releases the statement again.
 */
public abstract class StatementWriter<T>(db: RoomDatabaseRef) : SharedStatement(db) {
    public fun write(value: T) {
        val stmt = acquire()
        try {
            bind(stmt, value)
            stmt.step()
        } finally {
            // Released in finally so the statement is returned even when bind or step throws.
            release(stmt)
        }
    }

    public abstract fun bind(statement: TimeoutPolicy, value: T)
}
