package unnamed

/**
 * Composable lambda singletons for the spacer and padded content.
 */
internal object PreviewComposables {
    /**
     * Both lambdas are created once with the object and shared by every caller.
     */
    val spacerComposable =
        ComposableLambda(-1290416158, SpacerPreviewContent, false)

    val paddedComposable =
        ComposableLambda(329732747, PaddedPreviewContent, false)
}
