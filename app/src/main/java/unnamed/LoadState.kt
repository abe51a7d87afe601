package unnamed

/**
 * The web page's load state as WebViewScreen reads it: loading (a toolbar) or failed (a row that
 * reloads). The held LoadState.kt is another version of this name (a list's Empty/Success states).
 */
sealed class LoadState {
    data object Loading : LoadState()

    data object Error : LoadState()
}
