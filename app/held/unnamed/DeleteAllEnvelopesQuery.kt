package unnamed

class DeleteAllEnvelopesQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * There is no WHERE clause, so every envelope row is removed.
     */
    override fun createQuery(): String = "DELETE FROM envelope"
}
