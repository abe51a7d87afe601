package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/** What the settings sheet holds: the theme sheet (First), nothing (Second) or the primary-tab list (Third). */
sealed class SealedStateHolder {
    data object FirstVariant : SealedStateHolder()
    data object SecondVariant : SealedStateHolder()
    data object ThirdVariant : SealedStateHolder()
}

/** A variant with content opens the sheet; the empty one leaves it as it is. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun SealedStateHolder.handleSealedState(sheet: ModalBottomSheetState) {
    if (this != SealedStateHolder.SecondVariant) sheet.show()
}

/** The settings sheet's state, hidden at first; [freeze] keeps it from stopping half open. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberBottomSheetController(freeze: Boolean): ModalBottomSheetState =
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = freeze)

/** A theme picked in the sheet: SettingsThemeChangeCollector applies, stores and tracks it. */
@OptIn(ExperimentalMaterialApi::class)
class ConsentActions(
    private val scope: CoroutineScope,
    private val sheet: ModalBottomSheetState,
    private val viewModel: SettingsViewModel,
) : (ThemeMode) -> Unit {
    override fun invoke(theme: ThemeMode) {
        scope.launch { SettingsThemeChangeCollector(sheet, viewModel, theme).collect() }
    }
}

/** A tab picked in the primary-tab list goes to the view model. */
class ActionListItemClickHandler(private val viewModel: SettingsViewModel) : (NavItem) -> Unit {
    override fun invoke(tab: NavItem) = viewModel.onPrimaryTabClick(tab)
}

/** The primary-tab list: one radio row per tab, [selectedItem] checked; a tap hands the tab on. */
@Composable
fun SettingsList(selectedItem: NavItem, list: ImmutableList<NavItem>, onItemClick: (NavItem) -> Unit) =
    RadioList(stringResource(R.string.page_menu_primaryTab), list, { it == selectedItem }, { resolveText(it.tabTitle) }, onItemClick)

/** Records the settings screen as shown. */
class SettingsTracker(private val analytics: AnalyticsTracker) {
    fun setInitialValues() = analytics.tracker.trackScreen(Route2.SettingsRoute.SettingsScreen.path, emptyMap())
}

/** The page a settings row opens; the theme and primary-tab rows open sheets instead. */
fun settingsDestination(model: MatchModel): NavigationAction? {
    val destination = when (model) {
        MatchModel.Notifications -> NotificationsDestination
        MatchModel.Edition -> EditionDestination
        MatchModel.ContactUs -> ContactUsDestination
        MatchModel.Legal -> LegalDestination
        MatchModel.ContactInfo -> ContactInfoDestination
        MatchModel.DeveloperOptions -> DeveloperOptionsDestination
        else -> return null
    }
    return navigationAction(destination.id, model.name)
}
