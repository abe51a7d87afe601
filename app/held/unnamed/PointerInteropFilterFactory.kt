/*
 * Keeps one InteropFilterModifier in the composer's remembered slot for this call site, and on
 * each invocation refreshes its touch callback and links it to the given setter, so that setter's
 * filter points back at the node.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.e

class PointerInteropFilterFactory(
    private val pointerFilterNode: FlagSetter?,
    private val onTouchEvent: (MotionEvent) -> Boolean
) : (e, GroupComposer, Int) -> Any {
    override fun invoke(p1: e, p2: GroupComposer, p3: Int): Any {
        p2.startReplaceGroup(374375707)
        var remembered = p2.rememberedValue()
        // Empty means first composition here; later recompositions reuse the stored node.
        if (remembered === GroupComposer.Empty) {
            remembered = InteropFilterModifier()
            p2.updateRememberedValue(remembered)
        }
        val node = remembered as InteropFilterModifier
        node.onTouchEvent = onTouchEvent
        // Detach the previous setter before linking the current one to this filter
        node.disallowInterceptSetter?.filter = null
        val setter = pointerFilterNode
        node.disallowInterceptSetter = setter
        if (setter != null) {
            setter.filter = node
        }
        p2.endReplaceGroup()
        return node
    }
}
