/*
 * Room database callback that deletes old finished work specs inside one transaction.
 */
package unnamed

class PruneWorkSpecsTask(
    clock: CoroutineSupport,
) : RoomDatabaseRef.Callback() {
    private val clock: TimeSource = clock

    override fun deleteExpiredWorkSpecs(db: SupportDatabase) {
        db.beginTransaction()
        try {
            // Removes rows in states 2, 3 or 5 whose enqueue time plus retention is before now
            // minus the threshold. A row is kept if any dependency names it as a prerequisite of a
            // spec outside those states. Example: now 1,000,000 and threshold 100,000 put the
            // cutoff at 900,000.
            db.execSQL(
                "DELETE FROM workspec WHERE state IN (2, 3, 5) AND " +
                    "(last_enqueue_time + minimum_retention_duration) < " +
                    (clock.now() - TimeConstants.PRUNE_THRESHOLD_MILLIS) + " AND " +
                    "(SELECT COUNT(*)=0 FROM dependency WHERE " +
                    "    prerequisite_id=id AND " +
                    "    work_spec_id NOT IN " +
                    "        (SELECT id FROM workspec WHERE state IN (2, 3, 5)))",
            )
            db.setTransactionSuccessful()
        } finally {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            db.endTransaction()
        }
    }
}
