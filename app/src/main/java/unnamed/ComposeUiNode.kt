/*
 * Exposes Compose UI's internal layout-node constructor and setters as untyped lambdas that take
 * the node as Any. Code in compiled form can then create a node and set its measure policy,
 * composition locals, key hash and modifier without naming the internal node type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode as UiNode

/** Compose UI's layout node factory and setters (compose-ui's ComposeUiNode), as a layout emitted in compiled form calls them. */
class ComposeUiNode private constructor() {
    companion object {
        val Constructor: () -> Any = UiNode.Constructor
        /**
         * These casts are unchecked: each setter still expects Compose's own node, so pass only
         * objects made by Constructor.
         */
        val SetMeasurePolicy: (Any, MeasurePolicy) -> Unit = UiNode.SetMeasurePolicy as (Any, MeasurePolicy) -> Unit
        val SetResolvedCompositionLocals: (Any, CompositionLocalMap) -> Unit = UiNode.SetResolvedCompositionLocals as (Any, CompositionLocalMap) -> Unit
        @OptIn(ExperimentalComposeUiApi::class)
        val SetCompositeKeyHash: (Any, Int) -> Unit = UiNode.SetCompositeKeyHash as (Any, Int) -> Unit
        val SetModifier: (Any, Modifier) -> Unit = UiNode.SetModifier as (Any, Modifier) -> Unit
    }
}
