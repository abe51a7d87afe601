/*
 * Emits one layout node that uses the Box measure policy anchored top-start, and passes the
 * content lambda through a color and text-style provider. invoke first works out change flags for
 * the incoming modifier and skips the whole body when nothing changed and the composer allows
 * skipping. Otherwise it wraps the modifier with the float from ModifierValues.withFloat and
 * creates or reuses the node. It sets the measure policy, composition locals, key hash and
 * modifier, composes the content inside ContentProviders.provide, and then closes the node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.Composer

class ComposableBoxContent(
    val color: Float,
    val style: FlowFactory,
    val wrapContent: Boolean,
    val onClick: TextStyleSpec,
    val colorValue: (Composer, Int) -> Unit
) : ComposableFunction3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, flags: Int) {
        var mAdj: Int = flags
        // When the caller left the modifier bits (mask 14) unset, this records 4 if the modifier
        // changed since the last composition and 2 if it did not.
        if ((flags and 14) == 0) mAdj = mAdj or (if (composer.changed(modifier)) 4 else 2)

        // The body is skipped only when the masked flags equal exactly 18; for example, flags 0
        // with an unchanged modifier give 2, and 2 and 91 is 2, so the body still runs.
        if ((mAdj and 91) == 18 && composer.isSkipping()) composer.skipToGroupEnd()
        else {
            val boxModifier: Modifier = ModifierValues.withFloat(modifier, color)
            val textStyle: TextStyleSpec = onClick
            val content: (Composer, Int) -> Unit = colorValue
            val measurePolicy = BoxLayout.measurePolicy(LayoutAlignment.TopStart, false)
            val keyHash: Int = composer.currentCompositeKeyHash()
            val locals = composer.currentLocals()
            val materialized: Modifier = composer.materializeModifier(boxModifier)
            val factory = Nodes.Constructor
            // The node setters below need a NodeOps applier, so the applier is checked before any
            // node is started.
            if (composer.applier() !is NodeOps) {
                ComposeRuntimeChecks.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a fresh node is built from the factory; on recomposition the
            // existing node is reused and only the setters below update it.
            if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
            NodeUpdater.set(composer, measurePolicy, Nodes.SetMeasurePolicy)
            NodeUpdater.set(composer, locals, Nodes.SetLocals)
            val setKeyHash = Nodes.SetKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so a recomposition that keeps its position does not rewrite it.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, Nodes.SetModifier)

            // The content runs between startReusableNode and endNode, so whatever it emits becomes
            // children of this node.
            ContentProviders.provide(
                (style.colorState(wrapContent, composer).value as ColorValue).value,
                textStyle,
                null,
                content,
                composer,
                0,
                4
            )
            composer.endNode()
        }
    }
}
