/*
 * View helpers for comparing parent chains, mapping a focus target's bounds from one view's screen
 * position to another's, and fetching the interop View behind a Compose node.
 */
package unnamed

import android.graphics.Rect
import android.view.View

object ViewUtils {

    /**
     * Walks up from v2's parent, comparing each ancestor by identity with v1's direct parent; it
     * returns false if v2 has no parent, or if v1's parent is null.
     */
    fun isInSameParentChain(v1: View, v2: View): Boolean {
        // Check if v1's parent is an ancestor of v2
        var parent = v2.parent
        while (parent != null) {
            if (parent === v1.parent) {
                return true
            }
            parent = parent.parent
        }

        return false
    }

    fun getBoundsRelativeTo(
        focusController: FocusController,
        view1: View,
        view2: View
    ): Rect? {
        val view1Pos = IntArray(2).also { view1.getLocationOnScreen(it) }
        val view2Pos = IntArray(2).also { view2.getLocationOnScreen(it) }

        // Returns null when there is no active focus target.
        val bounds = focusController.getActiveFocusTarget() ?: return null

        // The bounds are shifted by view1's screen position minus view2's, and the float values
        // are truncated. Example: view1 at (100, 200), view2 at (40, 50) and left 10.7 give a left
        // of 70.
        return Rect(
            bounds.left.toInt() + view1Pos[0] - view2Pos[0],
            bounds.top.toInt() + view1Pos[1] - view2Pos[1],
            bounds.right.toInt() + view1Pos[0] - view2Pos[0],
            bounds.bottom.toInt() + view1Pos[1] - view2Pos[1],
        )
    }

    fun getInteropView(node: androidx.compose.ui.e.c): View {
        // Throws IllegalStateException when the layout node has no interop holder or view.
        return DelegatableNodeUtils.getLayoutNode(node.a_4).interopViewHolder?.interopView
            ?: error("Could not fetch interop view")
    }
}
