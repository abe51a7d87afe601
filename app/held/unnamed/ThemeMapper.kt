package unnamed

object ThemeMapper {
    fun toColorScheme(state: ConsentUiState): ThemeColors {
        return when (state) {
            ConsentUiState.DARK -> ThemeColors.Dark
            ConsentUiState.LIGHT -> ThemeColors.Light
            ConsentUiState.SYSTEM -> ThemeColors.System
        }
    }
}
