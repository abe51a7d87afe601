/*
 * Composable sheet that offers system, dark and light theme modes as radio options and reports the
 * picked mode to the caller; ConsentUiState is only an import alias for ThemeMode.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R
import kotlinx.collections.immutable.persistentListOf
import unnamed.ThemeMode as ConsentUiState

@Composable
public fun ThemeModeSheet(
    themeMode: ConsentUiState,
    onThemeModeSelected: (ConsentUiState) -> Unit,
) {
    // A remembered local copy of the choice, set on each selection; the radio marks, though, come
    // from the themeMode parameter, so they move only when the caller recomposes with a new value.
    var selectedItem by remember { mutableStateOf(themeMode) }
    // The option ids are the mode values themselves, so onSelect receives the chosen mode
    // directly, and only the option equal to themeMode is marked selected.
    SelectionSheet(
        title = stringResource(R.string.component_drawer_select),
        options = persistentListOf(
            RadioOption(
                id = ConsentUiState.SYSTEM,
                name = UiText.Resource(R.string.page_theme_systemMode),
                type = SelectionType.RADIO,
                isSelected = themeMode == ConsentUiState.SYSTEM,
            ),
            RadioOption(
                id = ConsentUiState.DARK,
                name = UiText.Resource(R.string.page_theme_darkMode),
                type = SelectionType.RADIO,
                isSelected = themeMode == ConsentUiState.DARK,
            ),
            RadioOption(
                id = ConsentUiState.LIGHT,
                name = UiText.Resource(R.string.page_theme_lightMode),
                type = SelectionType.RADIO,
                isSelected = themeMode == ConsentUiState.LIGHT,
            ),
        ),
        onSelect = { newTheme ->
            selectedItem = newTheme
            onThemeModeSelected(selectedItem)
        },
    )
}
