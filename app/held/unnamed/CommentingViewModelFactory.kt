package unnamed

import android.content.Context

class CommentingViewModelFactory(
    val context: Context,
    val commentRepository: CommentState,
    val userRepository: ViewHolder,
    val apiClient: InputValidator2,
    val navigator: ChannelHolder,
    val logger: LinkHandler,
    val resourceProvider: CompositionKey,
    val preferences: PageRouter,
    val imageLoader: ResourceFetcher,
    val stringProvider: ListingSource,
    val settings: RemoteFetcher,
    val themeProvider: ReportCommentUseCase,
    val clock: ClockProvider,
    val config: CommentingConfig,
    val analytics: TextInputController,
    val dispatchers: CoroutineDispatchers,
    val router: PreferencesStore,
    val mediaStore: ItemLabels,
    val scope: CoroutineContextProvider,
) : Function1<Any?, Any?> {
    /**
     * p1 must be a ScreenStateValues; null or any other type throws at the cast.
     */
    override fun invoke(p1: Any?): Any {
        return CommentingScreenState(
            context = context,
            commentRepository = commentRepository,
            userRepository = userRepository,
            apiClient = apiClient,
            navigator = navigator,
            logger = logger,
            resourceProvider = resourceProvider,
            preferences = preferences,
            imageLoader = imageLoader,
            stringProvider = stringProvider,
            settings = settings,
            themeProvider = themeProvider,
            clock = clock,
            config = config,
            analytics = analytics,
            dispatchers = dispatchers,
            router = router,
            mediaStore = mediaStore,
            scope = scope,
        ).apply {
            // Runs inside apply, so the returned state already holds the restored values.
            initializeState(state = (p1 as ScreenStateValues))
        }
    }

    private fun CommentingScreenState.initializeState(
        state: ScreenStateValues,
    ) {
        // Draft text is set first, then sort order, comments tab and filter text, all taken from
        // the passed values.
        setDraftText(model = state.key)

        sortOrder.setValue(state.mode)
        isCommentsTab.setValue(state.enabled)
        setFilterText(model = state.value)
    }
}
