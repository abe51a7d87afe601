package unnamed

/** The web page's settings as ContentFrame passes them: it opens loading. */
object WebViewSettings {
    val Default: LoadState = LoadState.Loading
}
