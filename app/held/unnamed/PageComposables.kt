package unnamed

/**
 * Shared holders wrapping the empty, loading and title content singletons. Each has its own fixed
 * key and passes false as the third argument.
 */
public object PageComposables {
    @JvmField
    public val emptyContent: ComposableLambdaHolder =
        ComposableLambdaHolder(-538517792, EmptyContent.instance, false)

    @JvmField
    public val loadingContent: ComposableLambdaHolder =
        ComposableLambdaHolder(1558754759, LoadingContent.instance, false)

    @JvmField
    public val titleContent: ComposableLambdaHolder =
        ComposableLambdaHolder(927954092, TitleContent.instance, false)
}
