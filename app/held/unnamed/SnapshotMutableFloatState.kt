/*
 * Holds a Float in a snapshot-aware state object: reads use the record readable in the current
 * snapshot, while a changing write takes the shared lock, obtains an overwritable record for the
 * current snapshot, then reports the write. Conflicting records merge only when both hold equal
 * values.
 */
package unnamed

open class SnapshotMutableFloatState : StateObjectImpl(), FloatState, SharedStateSource<Float> {
    lateinit var state: FloatStateRecord

    class FloatStateRecord(var value: Float) : StateRecord() {
        override fun assign(value: StateRecord) {
            this.value = (value as FloatStateRecord).value
        }

        override fun create(): StateRecord = FloatStateRecord(value)
    }

    override val firstStateRecord: StateRecord
        get() = state

    override fun assign(value: StateRecord) {
        state = value as FloatStateRecord
    }

    override var value: Float
        get() = SnapshotOps.readable(state, this).value
        set(value) {
            val current = SnapshotOps.current(state)
            // Writing an equal value does nothing, but NaN never equals itself, so writing NaN
            // over NaN still writes and notifies.
            if (current.value != value) {
                val record = state
                val snapshot = synchronized(SnapshotOps.lock) {
                    val snapshot = SnapshotOps.currentSnapshot()
                    SnapshotOps.overwritableRecord(record, this, snapshot, current).value = value
                    snapshot
                }
                SnapshotOps.notifyWrite(snapshot, this)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override val policy: MutationPolicy<Float>
        get() = StructuralMutationPolicy as MutationPolicy<Float>

    override fun toString(): String =
        "MutableFloatState(value=" + SnapshotOps.current(state).value + ")@" + hashCode()

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        current as FloatStateRecord; applied as FloatStateRecord
        // Current 1.0 against applied 2.0 returns null, so no merged record is produced; 1.0
        // against 1.0 keeps current.
        if (current.value != applied.value) return null
        return current
    }
}
