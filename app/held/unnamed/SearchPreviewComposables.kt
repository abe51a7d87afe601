package unnamed

/**
 * Composable lambda singletons for the search screen.
 */
object SearchPreviewComposables {
    /** Composable lambda that renders the search title. */
    val searchTitleComposable =
        ComposableLambda(-1136643673, SearchTitleContent, false)
}
