/*
 * Pointer input node that sets the cursor icon while the pointer hovers over it. On enter it
 * pushes its icon, or an ancestor's from updateCursor. It does this unless, with
 * overrideDescendants false, a descendant is already hovering. On exit it hands the cursor to the
 * nearest hovering ancestor or clears it. isHovering is the shared state that the descendant and
 * ancestor searches inspect.
 */
package unnamed

import androidx.compose.ui.Modifier

class PointerHoverIconModifier(
    @JvmField var icon: ContextHolder,
    @JvmField var overrideDescendants: Boolean
) : Modifier.Node(), TraversableKeyNode, PointerInputNode, LocalConsumerNode {
    @JvmField
    var isHovering = false

    @JvmField
    val traceName: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    /**
     * Every instance returns the same string, so all these nodes share one traversal key.
     */
    override fun traceKey(): Any = traceName

    override fun I1() {
        onPointerExit()
    }

    /**
     * Detaching or refreshing ends hover, as a pointer exit would.
     */
    override fun refresh() {
        onPointerExit()
    }

    fun updateCursor() {
        val ref = ObjectHolder<PointerHoverIconModifier?>()
        // When the selector leaves an ancestor in ref, that ancestor's icon wins over this node's
        // own.
        NodeTraversal.visitMatchingAncestors(this, LatestMatchSelector(ref))
        val newIcon = ref.value?.icon ?: icon
        (ProviderLookup3.currentValue(this, LocalPointerIconService) as PointerIconSink?)?.onEvent(newIcon)
    }

    fun onPointerEnter() {
        val dirtyFlag = DirtyFlag()
        // The flag starts true, so with overrideDescendants set the subtree is skipped and the
        // cursor is always updated.
        dirtyFlag.value = true
        if (!overrideDescendants) {
            // A visited node that is already hovering clears the flag and keeps the cursor.
            NodeTraversal.visitSubtreeIf(
                this,
                HoverTraversalCheck(
                    flag = dirtyFlag,
                )
            )
        }
        if (dirtyFlag.value) {
            updateCursor()
        }
    }

    override fun onPointerEvent(pointerInputState: PointerInputState, pass: PointerPass, bounds: Long) {

       // Only the Main pass is handled; other passes leave hover state unchanged.
       if (pass != PointerPass.Main) {
           return
       }
        // Event type 4 starts hover and type 5 ends it; any other type is ignored.
        if (PointerEventTypes.matches(pointerInputState.pointerEventType, 4)) {
            isHovering = true
            onPointerEnter()
        } else if (PointerEventTypes.matches(pointerInputState.pointerEventType, 5)) {
            onPointerExit()
       }

    }

    fun onPointerExit() {
        // The guard turns repeated exits into no-ops, so the cursor is handed back only once per
        // hover.
        if (isHovering) {
            isHovering = false
            // Hand the cursor to a hovering ancestor, or clear it when there is none.
            if (v) {
                val ref = ObjectHolder<PointerHoverIconModifier?>()
                NodeTraversal.visitMatchingAncestors(this, HoveringAncestorSelector(ref))
                val parentWithHover = ref.value
                if (parentWithHover != null) {
                    parentWithHover.updateCursor()

                } else {
                    (ProviderLookup3.currentValue(this, LocalPointerIconService) as PointerIconSink?)?.onEvent(null)
                }
            }
        }
    }
}
