package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.compose.koinInject

/**
 * The Settings destination. The tree's SettingsScreen stays held (its primary-tab sheet needs
 * NavItem/Route/TabName, its view model a user source, see the report); this page is its menu
 * part on the tree's pieces: SettingsMenu's rows (MatchListView) in ThemedSurface with the tree's
 * ThemeModeSheet as the sheet. The rows are SettingsMenuBuilder's. A row opens its destination; the
 * theme row opens the sheet; the primary-tab row opens nothing (its sheet is held).
 */
class SettingsFragment : BaseComposeFragment() {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun renderContent(arguments: Bundle?) {
        KoinAndroidContext {
            AppColorTheme {
                val themeController: ThemeController = koinInject()
                val preferences: SharedPreferences = koinInject()
                val menuBuilder: SettingsMenuBuilder = koinInject()
                val clubInfo: ClubInfo = koinInject()
                val scope = rememberCoroutineScope()
                val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                val theme by themeController.state.collectAsState()
                val items = remember { menuBuilder.get() }
                BackHandler(enabled = sheet.isVisible) { scope.launch { sheet.hide() } }
                ScreenScaffold(false, { SettingsToolbar() }) {
                    ThemedSurface(
                        controller = sheet,
                        content = {
                            ThemeModeSheet(theme) { selected ->
                                scope.launch { sheet.hide() }
                                applyTheme(selected, themeController, preferences)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        Surface(color = LocalColorScheme.current.background) {
                            SettingsMenu(items, { model ->
                                if (model == MatchModel.DarkLightMode) scope.launch { sheet.show() } else open(model)
                            }, remember { clubInfo.name })
                        }
                    }
                }
            }
        }
    }

    private fun open(model: MatchModel) {
        val destination = when (model) {
            MatchModel.Notifications -> NotificationsDestination
            MatchModel.Edition -> EditionDestination
            MatchModel.ContactUs -> ContactUsDestination
            MatchModel.Legal -> LegalDestination
            MatchModel.ContactInfo -> ContactInfoDestination
            MatchModel.DeveloperOptions -> DeveloperOptionsDestination
            else -> return
        }
        findNavController().navigate(destination.id)
    }

    companion object {
        /**
         * As the tree's SettingsThemeChangeCollector (which first waits for the sheet to hide): the night mode for the theme (DARK -> yes,
         * LIGHT -> no, SYSTEM -> follow the system), then the choice stored ("theme_mode", which
         * ThemeController reads at the start), then the shown state.
         */
        fun applyTheme(theme: ThemeMode, themeController: ThemeController, preferences: SharedPreferences) {
            AppCompatDelegate.setDefaultNightMode(
                when (theme) {
                    ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
            preferences.edit().putString("theme_mode", theme.name).apply()
            themeController.state.value = theme
        }
    }
}
