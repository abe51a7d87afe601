package unnamed

import androidx.navigation.NavController
import androidx.navigation.navOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * BottomNav's tap: an unselected tab opens its graph (the item's activeIconRes) on the nav
 * controller MainActivity attaches, keeping one entry per tab; a tap on the selected tab does nothing.
 */
class BottomNavClickHandler {
    private val navController = MutableStateFlow<NavController?>(null)

    fun attach(controller: NavController) {
        navController.value = controller
    }

    suspend fun onClick(item: NavItem, selected: Boolean) {
        if (selected) return
        val controller = navController.filterNotNull().first()
        controller.navigate(
            item.activeIconRes,
            null,
            navOptions {
                popUpTo(controller.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
                restoreState = true
            },
        )
    }
}
