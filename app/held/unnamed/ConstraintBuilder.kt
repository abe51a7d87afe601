/*
 * Queues tasks that anchor one side of a group to a side of another reference; each task runs
 * later against a ConstraintState.
 */
package unnamed

public abstract class ConstraintBuilder(public val index: Int, tasks: ArrayList<(ConstraintState) -> Unit>) {
    public val tasks: MutableList<(ConstraintState) -> Unit> = tasks

    public fun applyAnchor(anchor: ConstraintScope.ConstraintReference, margin: Float, goneMargin: Float) {
        tasks.add { state ->
            val direction = state.layoutDirection

            // Negative indices are resolved against the layout direction.
            var idx = index
            // Negative indices map by direction: with Ltr, -2 gives 0 and -1 gives 1; otherwise -2
            // gives 1 and -1 gives 0.
            if (idx < 0) idx = if (direction == LayoutDirection.Ltr) idx + 2 else -idx - 1

            var idx1 = anchor.index
            if (idx1 < 0) idx1 = if (direction == LayoutDirection.Ltr) idx1 + 2 else -idx1 - 1

            // The cast requires the concrete subclass to be an IdentifiedTaskGroup, or the task
            // throws when it runs.
            val constraint = state.constraints((this as IdentifiedTaskGroup).groupId)

            val anchorId = anchor.id

            val chain = ChainConstraints.horizontalChains[idx][idx1]
            val constrained = chain.invoke(constraint, anchorId, state.layoutDirection).margin(Dp(margin))
            val gone = Dp(goneMargin)
            constrained.marginGone(constrained.state.convertDimension(gone))
        }
    }
}
