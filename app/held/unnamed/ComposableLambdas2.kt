/*
 * Holds two composable bodies wrapped as ComposableLambda5 values, each taking a ModifierDecorator
 * scope, the composer and change flags. Both skip work when the scope is unchanged and skipping is
 * allowed. Otherwise the first renders a PlaceholderRow, and the second emits a box node by hand
 * through the composer, with a full-width 128 dp modifier and a loading spinner as its only child.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp

object ComposableLambdas2 {
    object PlaceholderComposable : TriFunction<ModifierDecorator, Composer, Int, Unit> {
        override fun apply(n: ModifierDecorator, wm: Composer, i: Int) {
            // Skip when the scope is unchanged and the composer allows skipping
            val dirty = if ((i and 0xe) == 0) i or (if (wm.changed(n)) 4 else 2) else i
            // For example, i = 16 with an unchanged n gives dirty = 16 or 2 = 18, and 18 and 0x5b
            // = 18, so the group is skipped if skipping is on; i = 0 gives dirty = 2 and the body
            // runs.
            if ((dirty and 0x5b) == 18 && wm.skipping) {
                wm.skipToGroupEnd()
            } else {
                PlaceholderRow.render(0, 0, wm, n.padding(Modifier, 1.0f))
            }
        }
    }

    object ColumnComposable : TriFunction<ModifierDecorator, Composer, Int, Unit> {
        override fun apply(n: ModifierDecorator, wm: Composer, i: Int) {
            // Skip when the scope is unchanged and the composer allows skipping
            val dirty = if ((i and 0xe) == 0) i or (if (wm.changed(n)) 4 else 2) else i
            if ((dirty and 0x5b) == 18 && wm.skipping) {
                wm.skipToGroupEnd()
            } else {
                val modifier = n.padding(Modifier, 1.0f).fillMaxWidth(1.0f).height(128.dp)
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false)
                val keyHash = wm.compoundKeyHash
                val localMap = wm.currentCompositionLocalMap
                val materialized = wm.materializeModifier(modifier)
                val nodeFactory = NodeConstructors.constructor
                // Node creation below needs a NodeOps applier; any other applier ends composition
                // with an exception.
                if (wm.applier !is NodeOps) {
                    ComposeHelpersKt.invalidApplier()
                    throw NullPointerException()
                }
                wm.startReusableNode()
                // A new node is built from the factory only while inserting; otherwise the
                // existing node is reused.
                if (wm.inserting) {
                    wm.createNode(nodeFactory)
                } else {
                    wm.useNode()
                }
                ComposeUpdater.set(wm, measurePolicy, NodeConstructors.setMeasurePolicy)
                ComposeUpdater.set(wm, localMap, NodeConstructors.setLocalMap)
                val setKeyHash = NodeConstructors.setKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // it.
                if (wm.inserting || wm.rememberedValue() != keyHash) {
                    CompositionKeyUtils.updateKeyHash(keyHash, wm, keyHash, setKeyHash)
                }
                ComposeUpdater.set(wm, materialized, NodeConstructors.setModifier)
                LoadingSpinner.render(0.0f, 0, 7, 0L, wm, null)
                wm.endNode()
            }
        }
    }

    val PlaceholderContent: ComposableLambda5 = ComposableLambda5(-321214641, PlaceholderComposable, false)

    val ColumnContent: ComposableLambda5 = ComposableLambda5(-2050528937, ColumnComposable, false)
}
