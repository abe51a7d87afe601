package unnamed

/** The app section a screen is shown in. */
sealed class AppSection {
    sealed class Tab : AppSection() {
        data object Betting : Tab()
    }
}
