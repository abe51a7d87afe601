/*
 * Keeps a tree of PointerInputNodes under hitPathTracker and routes pointer events through it.
 * updateHitPath walks a hit-test result in order, making each entry a child of the one before. It
 * reuses existing children while they match and creates new nodes after the first miss.
 * dispatchHit builds caches, runs the main pass and then the final pass, and cleans up.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class PointerHitTester(@NotNull owner: ModifierLayoutNode) {

    @NotNull
    val owner: LayoutCoordinates = owner

    @NotNull
    val hitPathTracker: NodeParent = NodeParent()

    @NotNull
    val hitPathCache: LongKeyHashMap<ObjectArrayList<PointerInputNode>> =
        LongKeyHashMap()

    init {
        hitPathCache.allocateTable(ScatterMapHelpers.unloadedCapacity(10))
    }

    /**
     * Find all relevant [PointerInputNode]s and add them to various internal data structures.
     */
    fun updateHitPath(pointerId: Long, event: HitTestResult, temporal: Boolean) {
        val root = hitPathTracker
        // The cache holds only the nodes recorded in this call.
        hitPathCache.clear()
        var initialParent: NodeParent = root
        // Stays true while each level finds an existing child for its modifier. For a path A, B, C
        // over an existing A→B, both A and B are reused and C is created under B. Every node after
        // a miss is new, since a fresh node has no children to match.
        var consumeOnlyOnePointerInputNode = true

        event.forEach { modifier ->
            val nextNode: PointerInputNode
            if (consumeOnlyOnePointerInputNode) {
                val leftoverInputNode: PointerInputNode? =
                    initialParent.children.firstOrNull { it.modifierNode == modifier }
                if (leftoverInputNode != null) {
                    nextNode = leftoverInputNode
                    nextNode.isIn = true
                    nextNode.pointerIds.add(pointerId)
                    hitPathCache.getOrPut(pointerId) { ObjectArrayList(null) }.add(nextNode)
                } else {
                    consumeOnlyOnePointerInputNode = false
                    nextNode = PointerInputNode(modifier)
                    nextNode.pointerIds.add(pointerId)
                    hitPathCache.getOrPut(pointerId) { ObjectArrayList(null) }.add(nextNode)
                    initialParent.children.add(nextNode)
                }
            } else {
                nextNode = PointerInputNode(modifier)
                nextNode.pointerIds.add(pointerId)
                hitPathCache.getOrPut(pointerId) { ObjectArrayList(null) }.add(nextNode)
                initialParent.children.add(nextNode)
            }
            initialParent = nextNode
        }

        // For temporal updates, each root child prunes pointer ids and changes against the nodes
        // just recorded for that pointer.
        if (temporal) {
            hitPathCache.forEach { key, nodes ->
                root.children.forEach { it.removeInvalidPointerIdsAndChanges(key, nodes) }
            }
        }
    }

    /**
     * Dispatches this event through the tree. The tree is represented by the [PointerInputNode]s
     * that were added to [hitPathTracker] in the most recent call to [updateHitPath].
     */
    fun dispatchHit(@NotNull event: TouchPointerState, isInBounds: Boolean): Boolean {
        val root = hitPathTracker

        // When buildCache returns false, neither pass nor cleanup runs.
        return root.buildCache(event.changes(), owner, event, isInBounds).let {
            if (!it) {
                return false
            }

            val forwards = run {
                var dispatched = false

                // Putting the call before || means every child gets the main pass even after one
                // returns true.
                root.children.forEach { dispatched = it.dispatchMainEventPass(event, isInBounds) || dispatched }

                dispatched
            }

            val reverse = root.children.fold(false) { any, it -> it.dispatchFinalEventPass(event) || any }

            root.cleanUpHits(event)
            reverse || forwards
        }
    }
}
