/*
 * Launches a close of the drawer in the given scope only when its draggable state can move to
 * Closed, and returns true in every case.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerCloseHandler(val sheetState: DrawerState2, val scope: CoroutineScope) :
    () -> Boolean {
    override fun invoke(): Boolean {
        if (sheetState.anchoredDraggable.canChangeTo(DrawerStateValue.Closed)) {
            scope.launch { sheetState.close() }
        }
        return true
    }
}
