/*
 * Runs the MenuAction whose list index equals the selected item's id.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

class MenuItemClickListener(val owner: ActionMenu) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Without a listener, the selection is reported as unhandled.
        val menus = owner.listener ?: return false
        // Item ids must be valid indices into actions.
        val actions = (menus as MenuActionsCallback).actions as List<*>
        (actions[item.itemId] as MenuAction).onClick.invoke()
        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder) = Unit
}
