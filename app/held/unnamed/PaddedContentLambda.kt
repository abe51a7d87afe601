/*
 * Composable body that, unless it can skip, emits one reusable layout node with a row measure
 * policy, the current locals, the composite key hash and a padded modifier, then runs content
 * inside that node before closing it.
 */
package unnamed

/**
 * Composable lambda that emits a padded layout node and calls [content] inside it.
 */
class PaddedContentLambda(val modifier : Padding, val content : TriFunction<ContentScope, Composer, Int, Unit>)
    : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) : Any? {

        val composer = p1 as Composer
        // Bits 0-1 of p2 are the changed flags: with p2 = 2 and a skipping composer nothing
        // changed, so the group is skipped; p2 = 3 or a non-skipping composer recomposes.
        if (p2 as Int and 3 != 2 || !composer.skipping) {
            val paddedModifier = androidx.compose.foundation.layout.g.e(androidx.compose.foundation.layout.i.a(androidx.compose.ui.e.a.b, PaddedContentDimens.width, PaddedContentDimens.height),
                    modifier
                    )
            val measurePolicy = RememberedStateHelper.remember(RowArrangement.HorizontalArrangement, Alignments.verticalAlignment, composer, 54)
            val compoundKeyHash = composer.compoundKeyHash
            val density = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, paddedModifier)

            val nodeConstructor = ComposeNodeFactories.Nodes.nodeConstructor

            // Node emission needs a NodeApplier; any other applier is reported and aborts
            // composition.
            if (composer.applier !is NodeApplier) {
                invalidApplier()
                throw NullPointerException()
            }

            composer.startReusableNode()

            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            }
            else {
                composer.useNode()
            }

            ArrayOps.set(composer, measurePolicy, ComposeNodeFactories.Nodes.setMeasurePolicy)

            ArrayOps.set(composer, density, ComposeNodeFactories.Nodes.setLocalMap)

            // The key hash is written on insert or when the remembered value differs, avoiding
            // redundant sets on recomposition.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                ComposeUiNodeSetCompositeKeyHash.set(compoundKeyHash, composer, compoundKeyHash, ComposeNodeFactories.Nodes.setCompositeKeyHash)
            }

            ArrayOps.set(composer, materialized, ComposeNodeFactories.Nodes.setModifier)

            content.apply(ContentScopeInstance, composer, 6)

            composer.endNode()
        }
        else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
