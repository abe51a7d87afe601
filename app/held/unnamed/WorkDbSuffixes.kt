package unnamed

/**
 * Suffixes of the side files that belong to a database file.
 */
object WrkDbSuffixes {

    /**
     * Runs once on first access, before SUFFIXES is initialised, since it is declared first.
     */
    init {
        // Builds the log tag of the path helper
        ln9.d("WrkDbPathHelper")
    }

    /**
     * Valid suffixes
     */
    val SUFFIXES = arrayOf(
        // Rollback journal
        "-journal",
        // Shared memory file
        "-shm",
        // WAL file
        "-wal"
    )
}
