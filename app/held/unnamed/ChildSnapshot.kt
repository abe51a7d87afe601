/*
 * Wraps a parent snapshot, or the current global snapshot when there is no parent, and forwards
 * id, invalid set, readOnly, modification recording and initialization notices to it. It adds its
 * own read observer, merged with the wrapped snapshot's observer. takeNestedSnapshot always nests
 * through the wrapped snapshot. The nested activation hooks throw through
 * SnapshotErrors.unsupported. Disposing marks this snapshot disposed, and also disposes the parent
 * only when keepParentAlive is set.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class ChildSnapshot(
    val parent: Snapshot?,
    currentReadObserver: Function1<Any, Unit>?,
    val keepParentAlive: Boolean,
) : Snapshot(0, SnapshotIdSet.EMPTY) {
    val writable = false

    /**
     * The observer is merged once, when the object is built. If there is no parent, it uses the
     * observer of the global snapshot current at that moment.
     */
    override var readObserver: Function1<Any, Unit>? = Snapshots.mergedReadObserver(
        currentReadObserver,
        parent?.readObserver ?: Snapshots.currentGlobalSnapshot.get().readObserver,
        false,
    )

    val creationId: Long = ThreadIds.currentThreadId()

    override fun dispose() {
        disposed = true
        if (keepParentAlive) {
            parent?.dispose()
        }
    }

    override val id: Int
        get() = activeSnapshot().id

    override val invalid: SnapshotIdSet
        get() = activeSnapshot().invalid

    override val readOnly: Boolean
        get() = activeSnapshot().readOnly

    /**
     * Writes are never observed through this wrapper.
     */
    override val writeObserver: Function1<Any, Unit>?
        get() = null

    override fun nestedActivated() {
        SnapshotErrors.unsupported()
    }

    override fun nestedDeactivated() {
        SnapshotErrors.unsupported()
    }

    override fun notifyObjectsInitialized() {
        activeSnapshot().notifyObjectsInitialized()
    }

    override fun recordModified(state: StateObject) {
        activeSnapshot().recordModified(state)
    }

    override fun takeNestedSnapshot(readObserver: Function1<Any, Unit>?): Snapshot {
        val chainedReadObserver = Snapshots.mergedReadObserver(readObserver, this.readObserver, true)
        // When not writable, the inner snapshot is taken without an observer and then wrapped in a
        // transparent snapshot that carries the chained observer.
        return if (!writable) {
            Snapshots.transparentSnapshot(activeSnapshot().takeNestedSnapshot(null), chainedReadObserver, true)
        } else {
            activeSnapshot().takeNestedSnapshot(chainedReadObserver)
        }
    }

    // Falls back to the global snapshot when there is no parent.
    fun activeSnapshot(): Snapshot = parent ?: Snapshots.currentGlobalSnapshot.get()
}
