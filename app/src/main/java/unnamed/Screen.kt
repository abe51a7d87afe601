package unnamed

/** A screen of the app by its tracked path. */
sealed class Screen(val path: String) {
    sealed class More(path: String) : Screen(path) {
        sealed class Edition(path: String) : More(path) {
            data object Main : Edition("more/edition")
        }
    }
}
