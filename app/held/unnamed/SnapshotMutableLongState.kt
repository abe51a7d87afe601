/*
 * Implements a Long state backed by snapshot records. Reads go through the record readable in the
 * current snapshot. Writes copy the value into an overwritable record while holding the shared
 * lock, and notify observers afterwards.
 */
package unnamed

public open class SnapshotMutableLongState : SnapshotStateObject(), LongStateHolder, SharedStateSource<Long> {
    /**
     * Must be set through attach before any read or write, or the lateinit access throws.
     */
    private lateinit var stateRecord: LongStateRecord
    override fun attach(record: StateRecord) {
        stateRecord = record as LongStateRecord
    }

    @Suppress("UNCHECKED_CAST")
    override val store: MutationPolicy<Long>
        get() = StructuralEquality as MutationPolicy<Long>

    override var longValue: Long
        get() = SnapshotSupport.readable(stateRecord, this).value
        set(longValue) {
            SnapshotSupport.current(stateRecord).let {
                // An unchanged value skips the write entirely, so no record is copied and no write
                // is notified.
                if (it.value != longValue) {
                    val record = stateRecord
                    // The snapshot is captured inside the lock, and notifyWrite is called after
                    // the lock is released.
                    synchronized(SnapshotSupport.lock) {
                        SnapshotSupport.currentSnapshot().also { snapshot ->
                            SnapshotSupport.overwritableRecord(record, this, snapshot, it).value = longValue
                        }
                    }.let { snapshot -> SnapshotSupport.notifyWrite(snapshot, this) }
                }
            }
        }

    override fun firstStateRecord(): StateRecord = stateRecord
    override fun toString(): String = "MutableLongState(value=${SnapshotSupport.current(stateRecord).value})@${hashCode()}"

    /**
     * Concurrent changes merge only when the current and applied records hold the same value,
     * keeping the current record; differing values return null.
     */
    override fun mergeRecords(previous: StateRecord, it: StateRecord, applied: StateRecord): StateRecord? {
        val current = it as LongStateRecord
        val appliedRecord = applied as LongStateRecord
        return if (current.value != appliedRecord.value) null else it
    }

    class LongStateRecord(var value: Long) : StateRecord() {
        /**
         * Copies only the value; createRecord likewise starts a new record with the same value.
         */
        override fun assign(p: StateRecord) { this.value = (p as LongStateRecord).value }
        override fun createRecord(): StateRecord = LongStateRecord(value)
    }
}
