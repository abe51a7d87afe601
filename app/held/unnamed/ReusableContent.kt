/*
 * Emits a layout node whose children are subcomposed during measurement by a caller-supplied
 * measure policy. Their state lives in a SubcomposeHolder, which is either remembered here or
 * passed in. The implementation collects the key hash, a composition context, the materialized
 * modifier and the local map, and writes them into the node through ReusableComposeNode setters.
 * After a composition that was not skipped, a side effect compares the slot index reached with the
 * real child count and, if they differ, forces every child to recompose.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * A distinct object identity; toString only gives it a readable name.
 */
internal val ReusedSlotId = object {

    override fun toString() = "ReusedSlotId"
}

/**
 * Lays out the subcompositions produced by [measurePolicy], keeping their state in a
 * remembered [SubcomposeHolder].
 */
@Composable
public fun ReusableContent(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val holder = remember { SubcomposeHolder() }
    ReusableContentImpl(holder, modifier, measurePolicy)
}

/**
 * Lays out the subcompositions produced by [measurePolicy], keeping their state in the
 * given [holder].
 */
@Composable
internal fun ReusableContentImpl(
    holder: SubcomposeHolder,
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val compositeKeyHash = currentCompositeKeyHash
    // Subcompositions are created under this context, so they see the caller's composition locals.
    val compositionContext = rememberCompositionContext()
    // Resolves composed modifiers against the current composer before the node takes them.
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = LayoutNode.Constructor,
        update = {
            set(holder, holder.setRoot)
            set(compositionContext, holder.setCompositionContext)
            set(measurePolicy, holder.setMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    )
    // When composition is skipped, nothing can have changed the children, so no check runs.
    if (!currentComposer.skipping) {
        SideEffect {
            // Forces all children to recompose when the child count has changed
            val state = holder.subcompositionsState
            val root = state.root
            val childCount = root.foldedChildren.size
            // For example, a currentIndex of 3 against 5 folded children flags every tracked node
            // state.
            if (state.currentIndex != childCount) {
                state.nodeToNodeState.forEach { (_, nodeState) ->
                    nodeState.forceRecompose = true
                }
                // Avoids a second remeasure request when one is already pending.
                if (!root.layoutDelegate.measurePending) {
                    root.requestRemeasure()
                }
            }
        }
    }
}
