/*
 * Composes a layout node with a fixed square size and runs the wrapped content inside it. When the
 * composer reports no changes, it skips all of that work. Before starting the node, it reads the
 * size, measure policy, key hash and local map. It then starts a reusable node, creates or reuses
 * it, writes each property through NodeUpdater, composes [content] and closes the node with
 * endNode, so the start and end calls stay paired.
 */
package unnamed

// Emits a fixed-size box node and composes [content] inside it.
class ComposableContentLambda(
    val content: (NodeComposer, Int) -> Unit
) : (NodeComposer, Int) -> Unit {
    override fun invoke(composer: NodeComposer, changed: Int) {
        // The low two bits of changed being 2, with a skipping composer, mean the inputs are
        // unchanged, so the whole group is skipped.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val size = ContentBoxDefaults.boxSize
            val modifier = androidx.compose.foundation.layout.i.a(androidx.compose.ui.e.a.b, size, size)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(ContentAlignment.defaultAlignment, false)
            val keyHash = composer.currentKeyHash()
            val localMap = composer.currentLocalMap()
            val materialized = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNodeOps.Companion.nodeFactory
            // Node handling below expects a UiApplier; any other applier is reported through
            // ComposeErrors before going on.
            if (composer.applier() !is UiApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a node is created from factory; on recomposition the existing
            // node is reused instead.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.Companion.setLocalMap)
            val setKeyHash = UiNodeOps.Companion.setKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                CompositeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeOps.Companion.setModifier)
            // content is called with 0 as its changed flags, after the node's properties are set
            // and before endNode, so anything it emits falls inside this node.
            content(composer, 0)
            composer.endNode()
        }
    }
}
