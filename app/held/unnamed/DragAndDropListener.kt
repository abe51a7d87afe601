/*
 * Routes Android view drag events into a tree of drop-target nodes rooted at dragAndDropNode. A
 * drag start walks the node's descendants and reports whether any accepted, then calls onDrop on
 * each target registered through registerTarget. Location, enter, exit and drop events go straight
 * to the root node. Drag end also goes to the root and clears the registered targets, so targets
 * must register again for each new drag.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import androidx.compose.ui.platform.`f$g`
import androidx.compose.ui.graphics.drawscope.DrawScope

class DragAndDropListener(startDrag: `f$g`) : View.OnDragListener, DragTargetRegistry {
    lateinit var dragCallback: (DragPayload, DragSize, (DrawScope) -> Unit) -> Boolean

    @JvmField
    val dragAndDropNode = DropTargetNode(NullResultLambda.instance)

    @JvmField
    val dragTargets = CompactSet<ListSourceContract>(0)

    @JvmField
    val modifier = `DragAndDropModifierOnDragListener$modifier$1`(this)

    override fun registerTarget(r: ListSourceContract) {
        dragTargets.add(r)
    }

    override fun containsTarget(r: ListSourceContract): Boolean {
        return dragTargets.contains(r)
    }

    override fun onDrag(v: View, event: DragEvent): Boolean {
        val e = DragEventHolder(event)
        val action = event.action
        val node = dragAndDropNode

        // Only the ACTION_DRAG_STARTED and ACTION_DROP branches can return true; every other
        // action, including unknown ones, returns false.
        return when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The flag goes to the handler and is read only after traverseDescendants returns,
                // so the result covers the whole walk.
                val accepted = DirtyFlag()
                val handler = DragAndDropTargetHandler(e, node, accepted)
                LayoutHitTest.traverseDescendants(node, handler)
                val result = accepted.value
                // Every registered target is told that a drag has started
                for (target in dragTargets) {
                    target.onDrop(e)
                }

                result
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                node.updateTarget(e)
                false
            }
            DragEvent.ACTION_DROP -> node.handleDrop(e)
            DragEvent.ACTION_DRAG_ENDED -> {
                node.onDragEnded(e)
                // Clearing here keeps targets from one drag out of the next.
                dragTargets.clear()
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                node.onDragEnter(e)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                node.onDragExit(e)
                false
            }
            else -> false
        }
    }
}
