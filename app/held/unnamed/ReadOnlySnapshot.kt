/*
 * A snapshot that rejects writes and closes itself once every nesting level is released. It starts
 * at one level, dispose releases one level before the base disposal, and nested snapshots share
 * this id and invalid set with a merged read observer.
 */
package unnamed

class ReadOnlySnapshot(
    id: Int,
    invalid: SnapshotIdSet,
    override val readObserver: ((Any) -> Unit)?,
) : Snapshot(id, invalid) {
    override val writeObserver: ((Any) -> Unit)? get() = null

    override val isReadOnly: Boolean get() = true

    // Number of open nesting levels; the snapshot is closed when it drops to zero.
    private var nestingCount = 1

    override fun dispose() {
        if (!disposed) {
            decrementNesting()
            super.dispose()
        }
    }

    override fun applyChanges() {
    }

    override fun writeRecord(record: StateRecord) {
        error("Cannot modify a state object in a read-only snapshot")
    }

    override fun incrementNesting() {
        nestingCount++
    }

    override fun decrementNesting() {
        nestingCount--
        if (nestingCount == 0) close()
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        // Taking a nested snapshot from a disposed one fails here.
        checkNotDisposed()
        return ReadOnlySnapshot(
            id, invalid, mergedReadObserver(readObserver, this.readObserver, true)
        )
    }
}
