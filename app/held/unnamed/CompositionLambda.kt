/*
 * Compose layout content that materializes a modifier and applies it to the current layout node.
 * It then refreshes the node's composite key hash, all inside one replaceable group.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class CompositionLambda(
    val modifier: Modifier,
) : Function3<NodeUpdater, Composer, Int, Unit> {
    override fun invoke(
        p1: NodeUpdater,
        p2: Composer,
        p3: Int,
    ) {
        val `$this$Layout` = p1.composer
        val i = p2.compoundKeyHash
        // The hash and the materialized modifier come from p2, while updates go through p1's
        // composer.
        val materialized = p2.materialize(modifier)
        // This group must be closed by endReplaceableGroup below to keep the composer's groups
        // balanced.
        `$this$Layout`.startReplaceableGroup(509942095)
        updateNode(`$this$Layout`, materialized, ComposeUiNode.SetModifier)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Re-applies the key hash when the node is new or the stored hash is stale.
        if (`$this$Layout`.inserting || `$this$Layout`.rememberedValue() != i) {
            applyCompositeKeyHash(i, `$this$Layout`, i, setKeyHash)
        }
        `$this$Layout`.endReplaceableGroup()
    }
}
