/*
 * Adapts a floating text-selection action mode to TextActionCallbacks: creation, clicks and
 * destruction are handed to it, the menu is refreshed from its four item slots, and the content
 * rect is copied from it.
 */
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/** Forwards floating [ActionMode.Callback2] callbacks to [TextActionCallbacks]. */
class SelectionActionModeCallback(val callback: TextActionCallbacks) :
  ActionMode.Callback2() {

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    callback.onCreateActionMode(mode, menu)
    // Returning true lets the action mode be created whatever the callback does.
    return true
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    var result = false
    // With a null mode or menu nothing is updated, and false reports the menu unchanged.
    if (mode != null && menu != null) {
      val callbacks = callback
      TextActionCallbacks.updateMenuItem(menu, 1, callbacks.onFirstItem)
      TextActionCallbacks.updateMenuItem(menu, 2, callbacks.onSecondItem)
      TextActionCallbacks.updateMenuItem(menu, 3, callbacks.onThirdItem)
      TextActionCallbacks.updateMenuItem(menu, 4, callbacks.onFourthItem)
      result = true
    }
    return result
  }

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
    callback.onActionItemClicked(mode, item)

  override fun onDestroyActionMode(mode: ActionMode?) {
    callback.onActionModeDestroyed?.invoke()
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
    val rect = callback.contentRect
    // toInt truncates each float edge toward zero, so 10.7 becomes 10.
    outRect?.set(
      rect.left.toInt(),
      rect.top.toInt(),
      rect.right.toInt(),
      rect.bottom.toInt(),
    )
  }
}
