/*
 * Presents a lookahead layout node as LayoutCoords by delegating to its real node coordinator and
 * correcting positions with windowOffset. Window, screen and root conversions apply that
 * correction, while bounding boxes and matrix transforms go straight to the real coordinator
 * uncorrected. localPositionOfInternal does the cross-node math. When both sides are wrappers it
 * uses integer offsets, going through their common lookahead ancestor or else through both
 * lookahead roots. For any other source it routes through this node's lookahead root.
 */
package unnamed

/**
 * Coordinates of a lookahead pass. Positions are mapped through the real node coordinator and
 * shifted by the offset between the lookahead position and the real position.
 */
class LayoutCoordinatesWrapper(val wrapped: LookaheadNode) : LayoutCoords {
    override val size: Long
        get() = IntSizes.pack(wrapped.width, wrapped.height)

    override val parentLayoutCoordinates: LayoutCoords?
        get() {
            if (!isAttached) {
                ErrorThrower.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true")
            }
            // Returns the outer coordinator's lookahead counterpart, or null when the outer
            // coordinator has no measurer or that measurer has no lookahead node.
            return wrapped.nodeCoordinator.layoutNode.nodes.outerCoordinator.measurer?.lookaheadNode?.alignmentLinesOwner
        }

    override val isAttached: Boolean
        get() = wrapped.nodeCoordinator.tailNode.isAttached

    fun coordinator(): CoordinatorNode = wrapped.nodeCoordinator

    /**
     * Difference between the position relative to the lookahead root in the lookahead pass and in the real layout.
     */
    fun windowOffset(): Long {
        val root = wrapped.lookaheadRoot
        // Both terms are the root origin expressed in this node's space, once from the lookahead
        // pass and once from the real layout. For example, (-10,0) and (-4,0) give (-6,0).
        val lookaheadPosition = localPositionOfInternal(root.alignmentLinesOwner, 0L)
        val rootCoordinator = root.nodeCoordinator
        return OffsetMath.minus(lookaheadPosition, wrapped.nodeCoordinator.localPositionOfInternal(rootCoordinator, 0L))
    }

    override fun windowToLocal(relativeToWindow: Long): Long {
        // Adds windowOffset to the input before conversion, whereas localToWindow and localToRoot
        // add it to the output.
        return wrapped.nodeCoordinator.windowToLocal(OffsetMath.plus(relativeToWindow, windowOffset()))
    }

    override fun screenToLocal(relativeToScreen: Long): Long {
        return wrapped.nodeCoordinator.screenToLocal(OffsetMath.plus(relativeToScreen, windowOffset()))
    }

    override fun localToWindow(relativeToLocal: Long): Long {
        return OffsetMath.plus(wrapped.nodeCoordinator.localToWindow(relativeToLocal), windowOffset())
    }

    override fun localToRoot(relativeToLocal: Long): Long {
        return OffsetMath.plus(wrapped.nodeCoordinator.localToRoot(relativeToLocal), windowOffset())
    }

    override fun localPositionOf(sourceCoordinates: LayoutCoords, relativeToSource: Long): Long {
        return localPositionOfInternal(sourceCoordinates, relativeToSource)
    }

    override fun localBoundingBoxOf(sourceCoordinates: LayoutCoords, clipBounds: Boolean): BoundsRect {
        return wrapped.nodeCoordinator.localBoundingBoxOf(sourceCoordinates, clipBounds)
    }

    override fun transformFrom(sourceCoordinates: LayoutCoords, matrix: FloatArray) {
        wrapped.nodeCoordinator.transformFrom(sourceCoordinates, matrix)
    }

    override fun transformToScreen(matrix: FloatArray) {
        wrapped.nodeCoordinator.transformToScreen(matrix)
    }

    override fun localPositionOfInternal(sourceCoordinates: LayoutCoords, relativeToSource: Long): Long {
        // When both sides are lookahead wrappers, the math stays on the lookahead tree in integer
        // offsets.
        if (sourceCoordinates is LayoutCoordinatesWrapper) {
            val ancestor = sourceCoordinates.wrapped

            // Checks that the source coordinator is attached before any offset is read.
            ancestor.nodeCoordinator.checkAttached()
            // The common ancestor is found among real coordinators; its lookaheadNode may be null,
            // which selects the root-based path below.
            val topmostCommonAncestor = wrapped.nodeCoordinator.findCommonAncestor(ancestor.nodeCoordinator).lookaheadNode
            return if (topmostCommonAncestor != null) {
                // Takes the source's offset from the ancestor, adds the rounded input, then
                // subtracts this node's offset. For example, source (30,20) plus input (1.6,3.2)
                // rounded to (2,3), minus this node at (10,5), gives (22,18).
                val offsetFromAncestor = IntOffsetMath.minus(
                    IntOffsetMath.plus(ancestor.getOffsetFrom(topmostCommonAncestor, false), IntOffsets.round(relativeToSource)),
                    wrapped.getOffsetFrom(topmostCommonAncestor, false)
                )
                // The high 32 bits of the packed value become the first coordinate and the low 32
                // bits the second.
                Offsets.of((offsetFromAncestor shr 32).toInt(), (offsetFromAncestor and 0xffffffffL).toInt())
            } else {
                // No common lookahead ancestor: go through both lookahead roots
                val rootCoordinate = ancestor.lookaheadRoot
                // Source point measured from its own lookahead root, shifted by that root's
                // position2.
                val ancestorRootOffset = IntOffsetMath.plus(
                    IntOffsetMath.plus(ancestor.getOffsetFrom(rootCoordinate, false), rootCoordinate.position2),
                    IntOffsets.round(relativeToSource)
                )
                val rootCoordinator = wrapped.lookaheadRoot
                // Subtracts this node's offset from its own root plus that root's position2,
                // leaving the point relative to this node across the two roots.
                val relativeToRoot = IntOffsetMath.minus(
                    ancestorRootOffset,
                    IntOffsetMath.plus(wrapped.getOffsetFrom(rootCoordinator, false), rootCoordinator.position2)
                )
                val relativeToRootOffset = Offsets.of((relativeToRoot shr 32).toInt(), (relativeToRoot and 0xffffffffL).toInt())
                // The !! throws if either root coordinator has no measurer; the final mapping runs
                // from the source root's measurer to this root's measurer.
                rootCoordinator.nodeCoordinator.measurer!!.localPositionOfInternal(rootCoordinate.nodeCoordinator.measurer!!, relativeToRootOffset)
            }
        } else {
            // Adds two terms: the input treated as a point in the lookahead root and mapped into
            // this node, and the source origin as seen by the root's real coordinator.
            val rootCoordinates = wrapped.lookaheadRoot
            val ancestorRelativeToLookaheadRoot = localPositionOfInternal(rootCoordinates.alignmentLinesOwner, relativeToSource)
            return OffsetMath.plus(ancestorRelativeToLookaheadRoot, rootCoordinates.nodeCoordinator.localPositionOfInternal(sourceCoordinates, 0L))
        }
    }
}
