/*
 * Placement callback that places every listed item in the given scope and holds back the
 * placed-node item so that it is placed last.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ItemNotifier(
    private val listeners: MutableList<PlaceableItem>,
    private val placedNodeListener: PlaceableItem?,
    private val isContainingParent: Boolean,
    private val toDoListWrapBox: MutableState<Unit>
) : LambdaImpl(1), (LayoutPlaceable.PlacementScope) -> Unit {

    override fun invoke(scope: LayoutPlaceable.PlacementScope) {
        val count = listeners.size
        for (i in 0 until count) {
            val placeableItem = listeners[i]
            if (placeableItem != placedNodeListener) {
                placeableItem.place(scope, isContainingParent)
            }
        }
        // Because the loop skips it, this item is placed exactly once and after all others, even
        // when it also appears in the list.
        placedNodeListener?.place(scope, isContainingParent)
        toDoListWrapBox.value
    }
}
