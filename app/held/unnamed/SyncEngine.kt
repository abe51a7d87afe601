package unnamed

/**
 * Builds hit paths for incoming [TouchInput] events, dispatches them and reports the result
 * as combined flags.
 */
public class SyncEngine(
    private val session: NodeFactory
) {
    /** Guards against re-entrant [sync] calls. */
    private var syncing = false

    private val rowWriter = PointerHitTester(session.nodes.root)
    private val planner = SpanCacheBuilder()
    private val pendingBuffer = HitPath()

    public fun sync(input: TouchInput, transform: Transform, inBounds: Boolean): Int {
        // One buffer is reused for every event. It is cleared after each non-empty hit so paths
        // from different pointers never mix.
        val pending = pendingBuffer

        // A re-entrant call does nothing and reports both flags as false.
        if (syncing) return ViewModelUtils.combineFlags(false, false)
        syncing = true

        try {
            val internalEvent = planner.build(input, transform)

            val events = internalEvent.getStateFlow()

            // Every change is hit-tested only while no pointer went up or was cancelled; otherwise only down changes.
            val allUp = (0 until events.size()).none {
                val event = events.valueAt(it)
                event.isPointerUp() || event.isPointerCancel()
            }

            for (i in 0 until events.size()) {
                val event = events.valueAt(i)
                if (allUp || event.isDown()) {
                    // Only a non-empty result updates the hit path for this pointer id.
                    session.hitTest(event.timestamp(), pending, PointerKind.matches(event.type(), 1), true)
                    if (pending.isEmpty().not()) {
                        rowWriter.updateHitPath(event.pointerId(), pending, event.isDown())
                        pending.clear()
                    }
                }
            }

            // The tracker path is cleared before dispatch.
            rowWriter.hitPathTracker.clearPath()

            val dispatched = rowWriter.dispatchHit(internalEvent, inBounds)
            // Only counted when the event itself is not marked consumed.
            val anyConsumed = !internalEvent.isConsumed() && (0 until events.size()).any {
                val event = events.valueAt(it)
                event.isEnd() && event.isConsumedFlag()
            }
            return ViewModelUtils.combineFlags(dispatched, anyConsumed)
        } finally {
            syncing = false
        }
    }

    public fun close() {
        // Skipped while a sync is running, so the cache and paths in use are not cleared.
        if (syncing) return

        planner.cache.clear()
        rowWriter.hitPathTracker.pathVector.apply {
            val size = size()
            // Each path entry is detached before the vector is emptied.
            if (size > 0) for (i in 0 until size) this[i].detach()
            clear()
        }
    }
}
