package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.navOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * BottomNav's tap: an unselected tab opens its graph (the item's activeIconRes) on the nav
 * controller MainActivity attaches, keeping one entry per tab; a tap on the selected tab does nothing.
 * The optional competition tab opens the competition its tabs' header route names.
 */
class BottomNavClickHandler(private val tabs: SectionModel) {
    private val navController = MutableStateFlow<NavController?>(null)

    fun attach(controller: NavController) {
        navController.value = controller
    }

    suspend fun onClick(item: NavItem, selected: Boolean) {
        if (selected) return
        val controller = navController.filterNotNull().first()
        val competition = tabs.header.value as? Route.OptionalRoute.CompetitionView
        controller.openTab(
            item.activeIconRes,
            competition?.takeIf { item is NavItem.OptionalCompetition }?.let { bundleOf("competitionUuid" to it.uuid.value) },
        )
    }
}

/** Opens a bottom tab's graph [graphId] as a tab's tap does: one entry per tab, its back stack saved and restored. */
fun NavController.openTab(graphId: Int, args: Bundle? = null) = navigate(graphId, args, navOptions {
    popUpTo(graph.startDestinationId) { saveState = true }
    launchSingleTop = true
    restoreState = true
})
