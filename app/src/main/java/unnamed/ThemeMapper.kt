/*
 * Maps each ThemeMode, aliased here as ConsentUiState, to its matching ThemeSelection through an
 * exhaustive when.
 */
package unnamed

import unnamed.ThemeMode as ConsentUiState

object ThemeMapper {
    fun toColorScheme(state: ConsentUiState): ThemeSelection {
        return when (state) {
            ConsentUiState.DARK -> ThemeSelection.Dark
            ConsentUiState.LIGHT -> ThemeSelection.Light
            ConsentUiState.SYSTEM -> ThemeSelection.System
        }
    }
}
