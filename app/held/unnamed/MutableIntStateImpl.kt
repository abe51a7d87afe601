/*
 * Holds one Int as snapshot state in a chain of IntStateRecords, reading through the current
 * snapshot and writing a new record only when the value changes.
 */
package unnamed

internal open class MutableIntStateImpl : StateObjectBase(), Pager, SharedStateSource<Int> {
    override val store: SnapshotMutationPolicy<Int>
        get() = StructuralEqualityPolicy

    override var firstStateRecord: StateRecord
        get() = state
        set(value) {
            state = value as IntStateRecord
        }

    override var value: Int
        get() = readable(state, this).value
        set(value) {
            // Equal writes are skipped, so nothing is written or notified; the snapshot is
            // captured inside sync, and notifyWrite runs after it.
            val current = readable(state)
            if (current.value != value) {
                lateinit var snapshot: Snapshot
                sync {
                    snapshot = currentSnapshot()
                    writable(state, this, snapshot, current).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    /**
     * Must be assigned before value or firstStateRecord is read.
     */
    lateinit var state: IntStateRecord

    /**
     * Concurrent writes merge only when both sides hold the same value, e.g. 3 and 3 keep current,
     * while 3 and 5 give null.
     */
    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? =
        if ((current as IntStateRecord).value == (applied as IntStateRecord).value) {
            current
        } else {
            null
        }

    override fun toString(): String =
        "MutableIntState(value=${readable(state).value})@${hashCode()}"

    class IntStateRecord(var value: Int) : StateRecord() {
        override fun assign(value: StateRecord) {
            this.value = (value as IntStateRecord).value
        }

        override fun copy(): IntStateRecord = IntStateRecord(value)
    }
}
