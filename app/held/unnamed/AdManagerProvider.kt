/*
 * Builds one EditionTracker when the provider is constructed, wiring in the injected dependencies,
 * and returns that same instance from getAdManager on every call.
 */
package unnamed

internal class AdManagerProvider(
    stringSource: StringSource,
    dispatchers: CoroutineDispatchers,
    val editionStore: Config2,
    orderedListFactory: OrderedListFactory,
    val feedService: EditionRemoteApi,
    imageBuilder: ImageMapper,
    stringProvider: StringProvider2,
) : AdManagerBase() {
    /**
     * The tracker's feedService is this provider wrapped in ApiResultFunction2, not the
     * feedService parameter, and primaryReadMore is fixed to true.
     */
    private val adManager =
        EditionTracker(
            editionState = editionStore,
            dispatchers = dispatchers,
            tagProvider = orderedListFactory,
            imageResolver = imageBuilder,
            stringSource = stringSource,
            stringProvider = stringProvider,
            feedService = ApiResultFunction2(this),
            primaryReadMore = true,
        )

    override fun getAdManager() = adManager
}
