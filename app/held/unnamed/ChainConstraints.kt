/*
 * Holds tables of constraint-rewriting functions that re-anchor one side of a ConstraintTarget to
 * a reference, clearing that side's other anchors first. Horizontal entries also take a layout
 * direction, because a left or right edge maps to start or end depending on it. Each function
 * mutates the target it is given and returns that same target, so calls can be chained. Callers
 * pick an entry by indexing the tables by the target's side and then the reference's side.
 */
package unnamed

object ChainConstraints {
    /**
     * Indexed as [target side][reference side], with 0 meaning left and 1 meaning right; for
     * example, horizontalChains[1][0] is RightToLeftChain.
     */
    internal val horizontalChains = arrayOf(
        arrayOf(
            LeftToLeftChain,
            LeftToRightChain,
        ),
        arrayOf(
            RightToLeftChain,
            RightToRightChain,
        ),
    )
    /**
     * Indexed the same way, with 0 meaning top and 1 meaning bottom; for example,
     * verticalChains[0][1] is TopToBottomChain.
     */
    internal val verticalChains = arrayOf(
        arrayOf(
            TopToTopChain,
            TopToBottomChain,
        ),
        arrayOf(
            BottomToTopChain,
            BottomToBottomChain,
        )
    )

    /**
     * Clears both left anchors and the direction-dependent pair: start anchors in Ltr and end
     * anchors in Rtl, because the left edge is the end edge in Rtl.
     */
    private fun clearStartConstraints(
        kt: ConstraintTarget,
        layoutDirection: LayoutDirection,
    ) {
        kt.leftToLeftTarget = null
        // Callers overwrite lastConstraint right after this call with the constraint they actually
        // set.
        kt.lastConstraint = LayoutState.Constraint.LEFT_TO_RIGHT
        kt.leftToRightTarget = null
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                kt.startToStart(null)
                kt.startToEnd(null)
            }
            LayoutDirection.Rtl -> {
                kt.endToStart(null)
                kt.endToEnd(null)
            }
        }
    }

    /**
     * Mirror of clearStartConstraints for the right edge: in Ltr the right edge is the end edge,
     * and in Rtl it is the start edge.
     */
    private fun clearEndConstraints(
        kt: ConstraintTarget,
        layoutDirection: LayoutDirection,
    ) {
        kt.rightToLeftTarget = null
        kt.lastConstraint = LayoutState.Constraint.RIGHT_TO_RIGHT
        kt.rightToRightTarget = null
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                kt.endToStart(null)
                kt.endToEnd(null)
            }
            LayoutDirection.Rtl -> {
                kt.startToStart(null)
                kt.startToEnd(null)
            }
        }
    }

    /**
     * Drops the other top anchor and the baseline anchor before setting top-to-top, so only one
     * vertical anchor for this edge remains.
     */
    private object TopToTopChain : Function2<ConstraintTarget, Any, ConstraintTarget> {
        override fun invoke(kt: ConstraintTarget, reference: Any): ConstraintTarget {
            kt.topToBottom(null)
            kt.baselineTo(null)
            kt.topToTop(reference)
            return kt
        }
    }

    private object TopToBottomChain : Function2<ConstraintTarget, Any, ConstraintTarget> {
        override fun invoke(kt: ConstraintTarget, reference: Any): ConstraintTarget {
            kt.topToTop(null)
            kt.baselineTo(null)
            kt.topToBottom(reference)
            return kt
        }
    }

    /**
     * Same pattern for the bottom edge: the opposite bottom anchor and the baseline are cleared
     * first.
     */
    private object BottomToTopChain : Function2<ConstraintTarget, Any, ConstraintTarget> {
        override fun invoke(kt: ConstraintTarget, reference: Any): ConstraintTarget {
            kt.bottomToBottom(null)
            kt.baselineTo(null)
            kt.bottomToTop(reference)
            return kt
        }
    }

    private object BottomToBottomChain : Function2<ConstraintTarget, Any, ConstraintTarget> {
        override fun invoke(kt: ConstraintTarget, reference: Any): ConstraintTarget {
            kt.bottomToTop(null)
            kt.baselineTo(null)
            kt.bottomToBottom(reference)
            return kt
        }
    }

    /**
     * Clears every left, start and end anchor on the leading side before recording the new
     * left-to-left target and its constraint kind.
     */
    object LeftToLeftChain : TriFunction<ConstraintTarget, Any, LayoutDirection, ConstraintTarget> {
        override fun apply(kt: ConstraintTarget, reference: Any, layoutDirection: LayoutDirection): ConstraintTarget {
            clearStartConstraints(kt, layoutDirection)
            kt.lastConstraint = LayoutState.Constraint.LEFT_TO_LEFT
            kt.leftToLeftTarget = reference
            return kt
        }
    }

    object LeftToRightChain : TriFunction<ConstraintTarget, Any, LayoutDirection, ConstraintTarget> {
        override fun apply(kt: ConstraintTarget, reference: Any, layoutDirection: LayoutDirection): ConstraintTarget {
            clearStartConstraints(kt, layoutDirection)
            kt.lastConstraint = LayoutState.Constraint.LEFT_TO_RIGHT
            kt.leftToRightTarget = reference
            return kt
        }
    }

    /**
     * Clears the right-side anchors, including the direction-mapped start or end pair, before
     * recording the right-to-left target.
     */
    object RightToLeftChain : TriFunction<ConstraintTarget, Any, LayoutDirection, ConstraintTarget> {
        override fun apply(kt: ConstraintTarget, reference: Any, layoutDirection: LayoutDirection): ConstraintTarget {
            clearEndConstraints(kt, layoutDirection)
            kt.lastConstraint = LayoutState.Constraint.RIGHT_TO_LEFT
            kt.rightToLeftTarget = reference
            return kt
        }
    }

    object RightToRightChain : TriFunction<ConstraintTarget, Any, LayoutDirection, ConstraintTarget> {
        override fun apply(kt: ConstraintTarget, reference: Any, layoutDirection: LayoutDirection): ConstraintTarget {
            clearEndConstraints(kt, layoutDirection)
            kt.lastConstraint = LayoutState.Constraint.RIGHT_TO_RIGHT
            kt.rightToRightTarget = reference
            return kt
        }
    }
}
