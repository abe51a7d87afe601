/*
 * Keeps one pointer-input node in a tree of such nodes and carries each pointer event through it
 * as hitTest, then dispatchInitial, then dispatchFinal. hitTest keeps the changes for pointer ids
 * this node follows, converted to local coordinates, adjusts the event type for entering and
 * leaving, and stores the result in hitPathResult. The dispatch methods hand that state to the
 * NotificationScreenListener objects found by walking node's delegates and recurse into children.
 * dispatchFinal then clears the per-event state.
 */
package unnamed

class PointerInputNode(val node: androidx.compose.ui.e.c) : PointerNodeParent() {
    /**
     * Holds isHit as it stood at the last cleanUpHits; hitTest compares the two to decide whether
     * the event type becomes 4 or 5.
     */
    var wasHit = false
    /**
     * Starts true, but cleanUpHits sets it to false after every event, so hitTest recomputes it
     * from the first change the state reports as pressed.
     */
    var isHit = true
    /**
     * Set by cleanUpHits to whether the last event's type was 5; hitTest reads it when it rewrites
     * type 4.
     */
    var isActive = true
    val pointerIds = PointerIdArray()

    /**
     * The last state built by hitTest. The passes, cleanUpHits and the next hitTest all read it,
     * and dispatchFinal never clears it.
     */
    var hitPathResult: PointerInputState? = null
    /**
     * Changes for this node keyed by pointer id, already in local coordinates; hitTest fills it
     * and the end of dispatchFinal empties it.
     */
    val hitPointerChanges = StateFlow2<EventItem>(2)
    /**
     * Coordinates taken from a listener during hitTest and used for local conversion and bounds;
     * dispatchFinal sets it back to null.
     */
    var coordinator: IntrinsicMeasureScope? = null

    /**
     * Runs the Initial pass on this node's listeners, then each child's whole dispatchInitial,
     * then the Main pass here. So Initial reaches ancestors first and Main reaches descendants
     * first. Returns false when no change was hit or node.v is false.
     */
    fun dispatchInitial(state: TouchPointerState, isInBounds: Boolean): Boolean {
        if (hitPointerChanges.isEmpty()) {
            return false
        }

        if (!node.v) {
            return false
        }

        // hitTest sets hitPathResult and uses coordinator whenever it stores changes, so both are
        // present once the empty check above has passed.
        val hitPathResult = hitPathResult!!
        val size = coordinator!!.size

        // Walks the node and its delegates of kind 0x10, keeping extra branches on a stack.
        var current: androidx.compose.ui.e.c? = node
        var stack: NodeVector<androidx.compose.ui.e.c>? = null
        while (current != null) {
            if (current is NotificationScreenListener) {
                current.onPointerEvent(hitPathResult, Dispatcher2.Initial, size)
            } else if ((current.c and 0x10) != 0 && current is DelegatingModifierNode) {
                var delegate = current.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x10) != 0) {
                        // For example, if only A and C of delegates A, B, C have the bit, A
                        // becomes current, then C pushes both A and C for later pops.
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<androidx.compose.ui.e.c>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.f_3
                }
                if (count == 1) {
                    continue
                }
            }
            current = NodeTraversal.pop(stack)
        }

        // Checked again because the Initial callbacks have run; if node.v is now false, the
        // children and the Main pass are skipped.
        if (node.v) {
            val childNodes = children
            val childCount = childNodes.size
            if (childCount > 0) {
                val content = childNodes.content
                for (i in 0 until childCount) {
                    // Each child's dispatchInitial completes before this node's Main pass, and the
                    // cast throws for any child of another type.
                    val child = content[i] as PointerInputNode
                    coordinator!!
                    child.dispatchInitial(state, isInBounds)
                }
            }
        }

        if (node.v) {
            var mainCurrent: androidx.compose.ui.e.c? = node
            var mainStack: NodeVector<androidx.compose.ui.e.c>? = null
            while (mainCurrent != null) {
                if (mainCurrent is NotificationScreenListener) {
                    mainCurrent.onPointerEvent(hitPathResult, Dispatcher2.Main, size)
                } else if ((mainCurrent.c and 0x10) != 0 && mainCurrent is DelegatingModifierNode) {
                    var delegate = mainCurrent.delegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.c and 0x10) != 0) {
                            count++
                            if (count == 1) {
                                mainCurrent = delegate
                            } else {
                                if (mainStack == null) {
                                    mainStack = NodeVector(arrayOfNulls<androidx.compose.ui.e.c>(16))
                                }
                                if (mainCurrent != null) {
                                    mainStack.add(mainCurrent)
                                    mainCurrent = null
                                }
                                mainStack.add(delegate)
                            }
                        }
                        delegate = delegate.f_3
                    }
                    if (count == 1) {
                        continue
                    }
                }
                mainCurrent = NodeTraversal.pop(mainStack)
            }
        }

        return true
    }

    /**
     * Runs the Final pass on this node's listeners and then on each child, but only when changes
     * were hit and node.v is true; returns whether it did. It then always cleans up hit state,
     * empties hitPointerChanges and drops coordinator, so the next event must start with hitTest.
     */
    fun dispatchFinal(state: TouchPointerState): Boolean {
        val hitPointerChanges = hitPointerChanges
        var dispatched = false
        if (!hitPointerChanges.isEmpty()) {
            if (node.v) {
                val hitPathResult = hitPathResult!!
                val size = coordinator!!.size

                var current: androidx.compose.ui.e.c? = node
                var stack: NodeVector<androidx.compose.ui.e.c>? = null
                while (current != null) {
                    if (current is NotificationScreenListener) {
                        current.onPointerEvent(hitPathResult, Dispatcher2.Final, size)
                    } else if ((current.c and 0x10) != 0 && current is DelegatingModifierNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 0x10) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector(arrayOfNulls<androidx.compose.ui.e.c>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.f_3
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = NodeTraversal.pop(stack)
                }

                // If node.v became false during this node's Final callbacks, the children get
                // neither a Final pass nor their own cleanup.
                if (node.v) {
                    val childNodes = children
                    val childCount = childNodes.size
                    if (childCount > 0) {
                        val content = childNodes.content
                        for (i in 0 until childCount) {
                            (content[i] as PointerInputNode).dispatchFinal(state)
                        }
                    }
                }
                dispatched = true
            }
        }

        // Runs even when nothing was dispatched, so wasHit, isActive and pointerIds are updated
        // for every event that reaches this point.
        cleanUpHits(state)
        hitPointerChanges.clear()
        this.coordinator = null

        return dispatched
    }

    /**
     * Picks this node's share of the changes and builds the state for the passes. Returns true
     * when node.v is false or no followed pointer changed; otherwise returns whether the event
     * counts as changed.
     */
    override fun hitTest(
        changes: StateFlow2<EventItem>,
        parentCoordinates: NodeCoordinates,
        state: TouchPointerState,
        isInitiallyHit: Boolean
    ): Boolean {
        // Called before the node.v check, so the parent's part runs for every event; its result is
        // kept for the move check near the end.
        val hasPass = super.hitTest(changes, parentCoordinates, state, isInitiallyHit)

        if (!node.v) {
            return true
        }

        // The same delegate walk as in dispatchInitial, used here only to take coordinator from
        // each listener; with several listeners, the last one visited wins.
        var current: androidx.compose.ui.e.c? = node
        var stack: NodeVector<androidx.compose.ui.e.c>? = null
        while (current != null) {
            if (current is NotificationScreenListener) {
                coordinator = PointerNodeUtils.requireCoordinator(current)
            } else if ((current.c and 0x10) != 0 && current is DelegatingModifierNode) {
                var delegate = current.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x10) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<androidx.compose.ui.e.c>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.f_3
                }
                if (count == 1) {
                    continue
                }
            }
            current = NodeTraversal.pop(stack)
        }

        val hitPointerChanges = hitPointerChanges
        val pointerIds = pointerIds
        val changesSize = changes.size()
        // A change is kept only when its id is followed and both its current and previous
        // positions are specified; the rest are skipped.
        for (i in 0 until changesSize) {
            val pointerId = changes.keyAt(i)
            val change = changes.valueAt(i)
            if (pointerIds.contains(pointerId)) {
                val position = change.position()
                val previousPosition = change.previousPosition()
                if (Offset.isSpecified(position) && Offset.isSpecified(previousPosition)) {
                    val historical = ArrayList<HistoricalChange>(change.historical().size).apply {
                        change.historical().forEach { hc ->
                            hc.position().also { historicalDelta ->
                                if (Offset.isSpecified(historicalDelta)) {
                                    add(
                                        HistoricalChange(
                                            hc.uptimeMillis(),
                                            coordinator!!.localPositionOf(parentCoordinates, historicalDelta),
                                            hc.originalEventPosition()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val currentPosition = coordinator!!.localPositionOf(parentCoordinates, position)
                    hitPointerChanges.put(
                        pointerId,
                        EventItem.copyWithPositions(
                            change,
                            coordinator!!.localPositionOf(parentCoordinates, previousPosition),
                            currentPosition,
                            historical
                        )
                    )
                }
            }
        }

        // When no followed pointer changed, pointerIds and the children are both cleared, and true
        // is returned without replacing hitPathResult.
        if (hitPointerChanges.isEmpty()) {
            pointerIds.clear()
            children.clear()

            return true
        } else {
            // Remove any pointer ids that no longer have changes.
            for (i in pointerIds.size() - 1 downTo 0) {
                if (changes.indexOfKey(pointerIds[i]) < 0) {
                    pointerIds.removeAt(i)
                }
            }
        }

        val changesList = ArrayList<EventItem>(hitPointerChanges.size())
        for (i in 0 until hitPointerChanges.size()) {
            changesList.add(hitPointerChanges.valueAt(i))
        }
        val pointerInputState = PointerInputState(
            changesList,
            state
        )

        // Tracks whether this node is entered / exited by the first change the event reports on
        val firstMatchingChange = changesList
            .firstOrNull { change -> state.isPressedAt(change.id()) }
        // Only the first change whose id the state reports as pressed drives the hit logic; if
        // there is none, isHit and the event type stay as they are.
        if (firstMatchingChange != null) {
            // A node that was not initially hit is never marked hit for this event.
            if (!isInitiallyHit) {
                isHit = false
            } else if (!isHit && (firstMatchingChange.isPressed() || firstMatchingChange.wasPressed())
            ) {
                // isHit becomes true only when isOutOfBounds finds the change inside coordinator's
                // size.
                isHit = !PointerChangeUtils.isOutOfBounds(firstMatchingChange, coordinator!!.size)
            }
            // The hit state changed: report an enter (4) or an exit (5)
            if (isHit != wasHit &&
                (
                    pointerInputState.pointerEventType == 3 ||
                        pointerInputState.pointerEventType == 4 ||
                        pointerInputState.pointerEventType == 5
                    )
            ) {
                // For example, wasHit false, isHit true and type 3 gives 4, and the reverse gives
                // 5. Types outside 3 to 5 are never rewritten here.
                pointerInputState.pointerEventType =
                    if (isHit) 4 else 5
            } else if (pointerInputState.pointerEventType == 4 &&
                wasHit && !isActive
            ) {
                // A type-4 event for a node that was already hit, and whose last event was not
                // type 5, becomes 3.
                pointerInputState.pointerEventType = 3
            } else if (pointerInputState.pointerEventType == 5 &&
                isHit && firstMatchingChange.isPressed()
            ) {
                // A type-5 event while the node is hit and the change is still pressed becomes 3.
                pointerInputState.pointerEventType = 3
            }
        }

        // A move whose positions all match the previous event reports no change.
        var changed = true
        // Only applies when super.hitTest returned false. Pointer lists of different sizes always
        // count as changed, and only position is compared.
        if (!hasPass && pointerInputState.pointerEventType == 3) {
            // With no previous state, the event counts as changed. For example, one pointer still
            // at (10, 20) as before returns false, while a moved pointer returns true.
            hitPathResult?.let {
                if (it.pointers.size == pointerInputState.pointers.size) {
                    var positionChanged = false
                    val size = pointerInputState.pointers.size
                    for (i in 0 until size) {
                        val oldChange = it.pointers[i]
                        val newChange = pointerInputState.pointers[i]
                        if (!Offset.areEqual(
                                oldChange.position(),
                                newChange.position()
                            )
                        ) {
                            positionChanged = true
                            break
                        }
                    }
                    if (!positionChanged) {
                        changed = false
                    }
                }
            }
        }

        hitPathResult = pointerInputState
        return changed
    }

    /**
     * Copies isHit into wasHit, forgets released pointers, resets isHit and sets isActive to
     * whether the type was 5; it does nothing more until hitTest has stored a state.
     */
    override fun cleanUpHits(state: TouchPointerState) {
        super.cleanUpHits(state)
        val hitPathResult = hitPathResult ?: return
        wasHit = isHit
        hitPathResult.pointers.forEach { change ->
            val released = !change.isPressed()
            val notReported = !state.isPressedAt(change.id())
            val notHit = !isHit
            // An id is dropped only when its change is released and either the state no longer
            // reports it as pressed or this node was not hit.
            if (released && notReported || released && notHit) {
                pointerIds.discard(change.id())
            }
        }

        isHit = false
        isActive = hitPathResult.pointerEventType == 5
    }

    /**
     * Forgets pointerId throughout this subtree, except in nodes listed in
     * prunedPointerInputNodes; children are visited even when this node did not hold the id.
     */
    fun removePointerId(pointerId: Long, prunedPointerInputNodes: ObjectArrayList<PointerInputNode>) {
        if (pointerIds.contains(pointerId)) {
            val prunedContent = prunedPointerInputNodes.content
            val prunedCount = prunedPointerInputNodes.size
            var isPruned = false
            for (i in 0 until prunedCount) {
                if (this == prunedContent[i]) {
                    isPruned = true
                    break
                }
            }
            if (!isPruned) {
                pointerIds.remove(pointerId)
                hitPointerChanges.remove(pointerId)
            }
        }
        val childNodes = children
        val childCount = childNodes.size
        if (childCount > 0) {
            val content = childNodes.content
            for (i in 0 until childCount) {
                (content[i] as PointerInputNode).removePointerId(pointerId, prunedPointerInputNodes)
            }
        }
    }

    /**
     * Detaches the children first, then refreshes this node's listeners, so descendants refresh
     * before ancestors.
     */
    fun detach() {
        val childNodes = children
        val childCount = childNodes.size
        if (childCount > 0) {
            val content = childNodes.content
            for (i in 0 until childCount) {
                (content[i] as PointerInputNode).detach()
            }
        }

        var current: androidx.compose.ui.e.c? = node
        var stack: NodeVector<androidx.compose.ui.e.c>? = null
        while (current != null) {
            if (current is NotificationScreenListener) {
                current.refresh()
            } else if ((current.c and 0x10) != 0 && current is DelegatingModifierNode) {
                var delegate = current.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x10) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<androidx.compose.ui.e.c>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.f_3
                }
                if (count == 1) {
                    continue
                }
            }
            current = NodeTraversal.pop(stack)
        }
    }

    override fun toString(): String {
        return "Node(pointerInputFilter=$node, children=$children, " +
            "pointerIds=$pointerIds)"
    }
}
