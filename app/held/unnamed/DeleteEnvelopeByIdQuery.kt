package unnamed

class DeleteEnvelopeByIdQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * Removes rows with the given id. No match deletes nothing.
     */
    override fun createQuery(): String = "DELETE FROM envelope WHERE envelope.id = ?"
}
