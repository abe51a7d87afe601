/*
 * Composable that shows a ClickableImage and reports clicks through onClick. It takes one of two
 * paths depending on whether size holds a specified packed offset. With an offset, it builds a row
 * layout node by hand, and the image sits inside that row. Without one, it calls the image
 * directly with state as its modifier. Each path wraps onClick in its own remembered function
 * type, so each branch keeps its own remembered slots.
 */
package unnamed

class ClickableImageContent(
    private val size: Long,
    private val centered: Boolean,
    private val state: androidx.compose.ui.e,
    private val onClick: ValueSupplier7,
) : LambdaImpl(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The body runs unless the flags allow a skip and the composer is currently skipping.
        if ((i and 3) != 2 || !composer.skipping) {
            val size = this.size
            val empty = Composer.Empty
            val spotlightRestrictedProvider = this.onClick
            val f = this.centered
            // Both packed halves NaN: the offset is unspecified
            if (size != 9205357640488583168L) {
                // Each branch uses a separate replace-group key, so the remembered values of one
                // branch are never read back as the other's.
                composer.startReplaceGroup(-837727128)
                // Centered images get a centered row arrangement; otherwise the items are placed
                // from the start.
                val arrangement = if (f) {
                    LayoutArrangement.Defaults.center
                } else {
                    LayoutArrangement.Defaults.start
                }
                // State and the horizontal and vertical halves of size go to i.j, and its result
                // becomes the row node's modifier through c.c below.
                val composed = androidx.compose.foundation.layout.i.j(
                    this.state,
                    PackedOffset.horizontal(size),
                    PackedOffset.vertical(size),
                    0.0f,
                    0.0f,
                    12
                )
                val measurePolicy = RowLayout.measurePolicy(arrangement, Alignments.Defaults.top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val node = androidx.compose.ui.c.c(composer, composed)
                val factory = ComposeNodeFactories.Nodes.constructor
                // If the applier is not an Applier, the code throws instead of building the node.
                if (composer.applier !is Applier<*>) {
                    Composables.invalidApplier()
                    throw NullPointerException()
                }
                // The node steps follow a fixed order: start the reusable node, create it or reuse
                // it, set its properties, emit its children, then endNode. Changing that order
                // would break the composer's slot table.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, measurePolicy, ComposeNodeFactories.Nodes.setMeasurePolicy)
                ComposeUpdater.set(composer, localMap, ComposeNodeFactories.Nodes.setResolvedCompositionLocals)
                val setKeyHash = ComposeNodeFactories.Nodes.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs, which avoids redundant updates on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionKeyUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUpdater.set(composer, node, ComposeNodeFactories.Nodes.setModifier)
                val modifier = androidx.compose.ui.e.a.b
                val changed = composer.changedInstance(spotlightRestrictedProvider)
                var function = composer.rememberedValue()
                // The click wrapper is rebuilt only when the onClick instance changes or nothing
                // has been remembered yet.
                if (changed || function === empty) {
                    function = SourceLambda(spotlightRestrictedProvider)
                    composer.updateRememberedValue(function)
                }
                ClickableImage.content(modifier, function as Function0<Unit>, f, composer, 6)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-836867312)
                val changed = composer.changedInstance(spotlightRestrictedProvider)
                var function = composer.rememberedValue()
                if (changed || function === empty) {
                    val lazyEvaluator = LazyEvaluator(spotlightRestrictedProvider)
                    composer.updateRememberedValue(lazyEvaluator)
                    function = lazyEvaluator
                }
                // Without an offset there is no row node, so state itself is passed as the image's
                // modifier.
                ClickableImage.content(this.state, function as Function0<Unit>, f, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
