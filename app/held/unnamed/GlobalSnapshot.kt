/*
 * Defines the global snapshot, whose nested activation and deactivation go to unsupported() and
 * whose direct apply raises an error. New snapshots come from advanceGlobalSnapshot, which hands
 * the invalid set to a block that takes the next id under lock. The write observer is fixed from
 * globalWriteObservers when the snapshot is built.
 */
package unnamed

class GlobalSnapshot(
    id: Int,
    invalid: SnapshotIdSet,
) : MutableSnapshot(
    id,
    invalid,
    null,
    globalWriteObserver()
) {
    override fun nestedActivated() {
        unsupported()
    }

    override fun nestedDeactivated() {
        unsupported()
    }

    override fun takeNestedSnapshot(
        readObserver: ((Any?) -> Unit)?,
        writeObserver: ((Any?) -> Unit)?
    ): MutableSnapshot = advanceGlobalSnapshot(NewSnapshotBlock { invalid: SnapshotIdSet ->
        val id = synchronized(lock) {
            // Post-increment gives the new snapshot the current id and moves the counter on, all
            // under lock, so no two snapshots get the same id.
            nextSnapshotId++
        }
        MutableSnapshot(id, invalid, readObserver, writeObserver)
    }) as MutableSnapshot

    override fun dispose() {
        synchronized(lock) {
            val handle = pinnedHandle
            // A handle of -1 marks that no pin is held, so a second dispose releases nothing.
            if (handle >= 0) {
                releasePinningLocked(handle)
                pinnedHandle = -1
            }
        }
    }

    override fun sendApplyNotifications() {
        // The empty block advances the global snapshot without creating any new snapshot.
        advanceGlobalSnapshot {

        }
    }

    override fun takeMutableSnapshot(
        readObserver: ((Any?) -> Unit)?
    ): Snapshot = advanceGlobalSnapshot(NewSnapshotBlock { invalid: SnapshotIdSet ->
        val id = synchronized(lock) {
            nextSnapshotId++
        }
        // Although named mutable, this returns a ReadonlySnapshot that carries only the read
        // observer.
        ReadonlySnapshot(id, invalid, readObserver)
    }) as Snapshot

    override fun applyGlobal(): SealedResult = error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
}

// Uses the only registered write observer directly, otherwise one that notifies every observer.
private fun globalWriteObserver(): (Any?) -> Unit =
    synchronized(lock) {
        // The list is read once under lock, and the multi-observer lambda walks that same list by
        // index on every write.
        val observers = globalWriteObservers
            observers.singleOrNull() ?: { state: Any? ->
                for (index in 0 until observers.size) {
                    observers[index](state)
                }
            }
    }
