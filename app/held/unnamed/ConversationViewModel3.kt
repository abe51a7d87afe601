/*
 * Drives the compact comment preview shown before a full conversation and routes the user from it
 * into the full conversation or to a host callback. setArguments must run first: it stores the
 * conversation options and the CTA style, then starts the conversation, article, banner and
 * comment loads. loadPost attaches an observer to the combined user and conversation data. Each
 * emission of that data derives the placeholder text, the CTA label, the write flag and a
 * filtered, capped comment list. handleUiEvent turns view events into navigation, login prompts,
 * ad loads, reading-time updates and link emissions. Most actions go through the login gate and
 * then branch on viewableMode.isIndependent.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import landaZo.common.model.EditCommentInfo
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.toCommon
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.MobileSdk
import landaZo.core.presentation.navigation.args.Arguments

/**
 * Forwards most constructor dependencies straight to BaseConversationViewModel and keeps only four
 * as properties of its own, so most loading, tracking and navigation helpers called below live in
 * the base class.
 */
class ConversationViewModel3(
    private val readingEventHelper: UsageTimeTracker,
    private val conversationObserverWasRemovedUseCase: UsageTimeTracker2,
    private val resourceProvider: ResourceProvider,
    private val realtimeDataService: RealtimeDataService,
    getLayoutListenerUseCase: LayoutListenerUseCase,
    loginPromptUseCase: LoginPromptUseCase,
    commentLabelsService: CommentLabelResolver,
    votingService: ClientCallFactory,
    getAdProviderTypeUseCase: AbTestGroupResolver,
    shouldShowBannersUseCase: PreConversationBannerChecker,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    customizeViewUseCase: ScreenTracker,
    getConfigUseCase: GetConfigUseCase,
    profileFeatureAvailabilityUseCase: ProfileSettingsChecker,
    rankCommentUseCase: CommentRepositoryHolder,
    startLoginUIFlowUseCase: LoginFlowStarter,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase3,
    getShareLinkUseCase: ShareLinkUseCase,
    singleUseTokenUseCase: ProfileRepository,
    commentRepository: CommentRepository,
    deleteCommentUseCase: DeleteCommentUseCase,
    muteCommentUseCase: MuteCommentUseCase,
    networkErrorHandler: ResultCallback2,
    sharedPreferencesProvider: UserSession,
    getUserIdUseCase: GetUserIdUseCase,
    getUserSSOKeyUseCase: UserRepositoryHolder,
    authorizationRepository: AuthorizationRepository,
    dispatchers: AppDispatchers,
    webSDKProvider: WebSdkProvider,
    startLoginFlowModeUseCase: LoginFlowModeChecker,
    activateRealtimeUseCase: ActivateRealtimeUseCase,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    updateExtractDataUseCase: UpdateExtractDataUseCase,
    additionalConfigurationProvider: DefaultHolder,
) : BaseConversationViewModel(
    customizeViewUseCase,
    conversationUseCase,
    deleteCommentUseCase,
    muteCommentUseCase,
    reportCommentUseCase,
    getShareLinkUseCase,
    getUserIdUseCase,
    getUserSSOKeyUseCase,
    singleUseTokenUseCase,
    commentRepository,
    getConfigUseCase,
    profileFeatureAvailabilityUseCase,
    rankCommentUseCase,
    startLoginUIFlowUseCase,
    webSDKProvider,
    getAdProviderTypeUseCase,
    shouldShowBannersUseCase,
    getRelevantAdsWebViewData,
    startLoginFlowModeUseCase,
    activateRealtimeUseCase,
    viewActionCallbackUseCase,
    updateExtractDataUseCase,
    additionalConfigurationProvider,
    resourceProvider,
    commentLabelsService,
    votingService,
    loginPromptUseCase,
    networkErrorHandler,
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
),
    ViewModelInputsHolder,
    ViewModelOutputsHolder {
    // inputs and outputs both expose this same instance, so callers that use either interface read
    // and change one shared set of fields.
    override val inputs: ConversationViewModel3 = this
    override val outputs: ConversationViewModel3 = this
    private val viewModel: ConversationViewModel3 = this
    override val conversationLiveData = MutableLiveData<Conversation>()
    val stateStore = MutableStateStore(0)
    // Filled only by mapPreConversationComments, which loadPost's observer calls on each user or
    // conversation emission; the list is already filtered and capped at the style's count.
    val commentsLiveData = Publisher<List<CommentWrapper>>()

    // Each notifyLoginRequired call wraps true in a new Event, so a repeated prompt is a distinct
    // value rather than the same Boolean set twice.
    val loginRequiredEvent = MutableLiveData<Event<Boolean>>()
    // Refers to the same object as loginRequiredEvent, so observing either one gives the same
    // emissions.
    val loginRequiredLiveData = loginRequiredEvent
    // Receives the terms, privacy or website URL when the matching event is handled; nothing is
    // emitted while the URL is still null.
    val linkLiveData = MutableLiveData<String>()
    val writeEnabledLiveData = MutableLiveData<Boolean>()
    val commentPlaceholderLiveData = MutableLiveData<String>()
    val commentButtonLiveData = MutableLiveData<PreConversationButtonLabel>()

    // Emits whenever either the user or the conversation changes; loadPost's observer reads both
    // halves of the pair.
    val userConversationPairLiveData = CombinedLiveData(
        userLiveData,
        conversationLiveData
    ) { user, conversation ->
        Pair(user, conversation)
    }

    // These three stay null until onConfigReceived gets a config with a mobileSdk section, and
    // until then the terms, privacy and brand clicks do nothing.
    private var openWebTermsUrl: String? = null
    private var openWebPrivacyUrl: String? = null
    private var openWebWebsiteUrl: String? = null

    // advertisement fields
    private var bannerAdRequested = false
    // The banner flag is cleared on pause and on resume, so a later OnAdsVisible can request a
    // banner again. The video flag is only ever set in this class, so this class requests a video
    // ad at most once per instance.
    private var videoAdRequested = false

    // Mirrors the last visibility reported by OnShowMoreBtnVisibilityChanged.
    private var fullScreenMode = false

    // Null until setArguments assigns the options' style. While it is null, writeEnabledPair
    // yields false, adsTypePair yields ButtonStyle.None and fetchComments sends version 16.
    val preConversationStyleLiveData =
        MutableLiveData<CtaStyle?>(null)

    // True only when a conversation exists, the style is Regular, Compact or Custom, and readOnly
    // resolves to false. For example, CtaButtonOnlyStyle gives false even on a writable
    // conversation.
    private val writeEnabledPair =
        CombinedLiveData(
            conversationLiveData,
            preConversationStyleLiveData
        ) { conversation, style ->
            conversation?.let { nnConversation ->
                (style is CtaStyle.RegularStyle || style is CtaStyle.CompactStyle || style is CtaStyle.CustomStyle) &&
                        !nnConversation.readOnly.resolveReadOnly()
            } ?: false
        }

    // Pairs the community question id with a summary style. An empty or null id always forces
    // SummaryStyle.None, so a style with a summary is not used until a question is present.
    private val bannerAdsRequestPair = CombinedLiveData(
        communityQuestionLiveData,
        preConversationStyleLiveData
    ) { id, ctaStyle ->
        OverlayContent(
            id,
            if (id.isNullOrEmpty()) {
                SummaryStyle.None
            } else {
                ctaStyle?.summaryStyle ?: SummaryStyle.None
            }
        )
    }

    // Gives the style's buttonStyle only when the comments id is non-empty and a style is set; any
    // other combination gives ButtonStyle.None.
    private val adsTypePair = CombinedLiveData(
        commentsLiveDataId,
        preConversationStyleLiveData
    ) { id, ctaStyle ->
        if (!id.isNullOrEmpty() && ctaStyle != null) {
            ctaStyle.buttonStyle
        } else {
            ButtonStyle.None
        }
    }

    init {
        // launch returns without waiting, so getLayoutListenerUseCase below does not wait for
        // awaitStarted to complete.
        viewModelScope.launch {
            awaitStarted()
        }
        getLayoutListenerUseCase()
    }

    override fun loadPost(postId: String) {
        super.loadPost(postId)
        // Removing before adding means a repeated loadPost call replaces the earlier observer on
        // the pair instead of attaching a second one to the same source.
        commentsLiveData.removeSource(userConversationPairLiveData)
        commentsLiveData.addSource(userConversationPairLiveData) { pair ->
            val user: User? = pair?.first
            val conversation: Conversation? = pair?.second
            conversation?.let {
                // Only a non-empty question is copied. A null or empty question leaves whatever
                // value was already there.
                it.communityQuestion
                    ?.takeIf { question -> question.isNotEmpty() }
                    ?.let { question -> communityQuestionLiveData.value = question }

                val emptyConversationComments = it.messagesCount == 0
                val readOnly = it.readOnly
                // postValue delivers the signal later on the main thread, so observers may see it
                // after the values set synchronously below.
                conversationSignal.postValue(
                    ConversationSignal(
                        readOnly.resolveReadOnly(),
                        emptyConversationComments
                    )
                )

                // An empty conversation picks the post-a-comment label here. The style checks
                // below only fill ctaLabel when it is still null, so that label wins for every
                // style.
                var ctaLabel: PreConversationButtonLabel? = null
                // For example, messagesCount 0 gives the first-to-comment placeholder, and any
                // other count gives the what-do-you-think text.
                commentPlaceholderLiveData.value = if (emptyConversationComments) {
                    ctaLabel = PreConversationButtonLabel(
                        R.string.landazo_core_post_a_comment,
                        null
                    )
                    resourceProvider.getString(R.string.landazo_core_first_to_comment)
                } else {
                    resourceProvider.getString(R.string.landazo_core_what_do_you_think)
                }

                // Reads the live style, not conversationOptions. A Compact or null style with
                // comments present leaves ctaLabel null, so commentButtonLiveData keeps its
                // previous label. CtaButtonOnlyStyle also passes the message count, e.g. 12.
                when (preConversationStyleLiveData.value) {
                    is CtaStyle.RegularStyle, is CtaStyle.CustomStyle ->
                        ctaLabel = ctaLabel ?: PreConversationButtonLabel(
                            R.string.landazo_core_show_more_comments,
                            null
                        )

                    is CtaStyle.CtaWithSummaryStyle ->
                        ctaLabel = ctaLabel ?: PreConversationButtonLabel(
                            R.string.landazo_core_show_comments_only,
                            null
                        )

                    is CtaStyle.CtaButtonOnlyStyle ->
                        ctaLabel = ctaLabel ?: PreConversationButtonLabel(
                            R.string.landazo_core_show_comments,
                            it.messagesCount
                        )

                    else -> Unit
                }
                // Custom and Regular styles disable writing only when there are no comments.
                // Button-only and summary styles disable it only when the conversation is both
                // read-only and empty, so read-only with 5 messages still gives true. Any other
                // style, including null, gives true.
                val writeEnabled = when (preConversationStyleLiveData.value) {
                    is CtaStyle.CustomStyle,
                    is CtaStyle.RegularStyle -> !emptyConversationComments

                    is CtaStyle.CtaButtonOnlyStyle,
                    is CtaStyle.CtaWithSummaryStyle -> !(it.readOnly.resolveReadOnly() && emptyConversationComments)

                    else -> true
                }
                writeEnabledLiveData.value = writeEnabled

                // Only a non-null label is published, so the button is never cleared from here.
                ctaLabel?.let { preConversationButtonLabel ->
                    commentButtonLiveData.value = preConversationButtonLabel
                }

                // Branches on the style stored in conversationOptions rather than the live data
                // value. The summary and button-only styles read the current userLiveData id,
                // while the other styles use the user carried in the pair that triggered this
                // emission.
                when (conversationOptions.preConversationStyle) {
                    is CtaStyle.CtaWithSummaryStyle,
                    is CtaStyle.CtaButtonOnlyStyle -> {
                        // Keeps the order of commentsIds and drops any id that has no entry in
                        // commentsMapper.
                        val commentsResponse = it.commentsIds
                            .mapNotNull { id -> it.commentsMapper[id] }
                        mapPreConversationComments(comments = commentsResponse, userLiveData.value?.id)
                    }

                    else -> {
                        val commentsResponse = it.commentsIds
                            .mapNotNull { id -> it.commentsMapper[id] }
                        mapPreConversationComments(comments = commentsResponse, user?.id)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val conversationData = conversationLiveData.value
        // Refetches with the current conversation's sort order. Before any conversation has
        // loaded, this passes null.
        fetchComments(conversationData?.sortBy)
    }

    override fun onConfigReceived(config: Config) {
        super.onConfigReceived(config)
        val webConfig: MobileSdk? = config.mobileSdk
        // A config without mobileSdk leaves the three URLs as they were, so earlier values
        // survive.
        webConfig?.let {
            openWebTermsUrl = it.openWebTermsUrl
            openWebPrivacyUrl = it.openWebPrivacyUrl
            openWebWebsiteUrl = it.openWebWebsiteUrl
        }
    }

    fun setArguments(arguments: AdsFragment.Args) {
        val args = arguments.conversationOptions
        // The options are stored before updatePostId and the refresh, which both run after this
        // assignment and read the options and id set here.
        conversationOptions = args
        updatePostId(arguments.postId)
        // Starts a fresh reading session for each new set of arguments.
        readingEventHelper.preferences.resetReadingSession()
        launch {
            refreshConversationData()
        }
        val options = conversationOptions
        conversationOptions = options
        resetLoginState()

        // Written to the shared ConversationHolder, so it outlives this instance and is replaced
        // by the next setArguments call.
        ConversationHolder.customBiData = options.customBiData

        setupCurrentBannerAds(options.article)
        // The article is loaded only when the options carry an article with a non-null URL.
        options.article?.url?.let { url ->
            launch {
                loadArticle(url)
            }
        }
        // Set before the fetch at the end, so fetchComments sends this style's count rather than
        // the default of 16.
        preConversationStyleLiveData.value = options.preConversationStyle
        logoLiveData.value = Logo(
            ContextCompat.getDrawable(
                resourceProvider.context,
                R.drawable.landazo_core_openweb_logo
            ),
            resourceProvider.getString(R.string.landazo_core_openweb)
        )
        launch {
            loadTopBanner()
        }
        // Uses resolveSortOption here, while onResume reuses the loaded conversation's sortBy.
        fetchComments(resolveSortOption())
    }

    private fun fetchComments(sortBy: OWConversationSortOption?) {
        // Always marks the request as first-time visible. The version is the style's count or 16
        // when no style is set, e.g. a style with count 3 sends version 3. Results go to a
        // ConversationSelectListener built with this instance.
        fetchCommentsWith(
            GetConversationUseCase.InParams(
                postId = conversationOptionsId(),
                isFirstTimeVisible = true,
                sortBy = sortBy,
                version = preConversationStyleLiveData.value?.count ?: 16,
            ),
            ConversationSelectListener(this)
        )
    }

    // Only the visible case acts: it starts the tracker and stamps the current time. A false value
    // changes nothing.
    fun toggleReadingEvents(isVisible: Boolean) {
        if (isVisible) {
            readingEventHelper.usageTimeTrackerStart()
            readingEventHelper.preferences.usageStartTime(System.currentTimeMillis())
        }
    }

    fun handleUiEvent(uiEvent: ConversationEvent) {
        when (uiEvent) {
            is ConversationEvent.Lifecycle -> {
                val readingEvent = readingEventHelper
                when (uiEvent.event) {
                    // onDestroyView runs before pendingType is set to PRE_CONVERSATION.
                    LifecycleEvent.OnDestroyView -> {
                        onDestroyView()
                        pendingType = ViewSourceType.PRE_CONVERSATION
                    }

                    LifecycleEvent.OnPause -> {
                        bannerAdRequested = false
                    }

                    // Clears the banner guard so a later OnAdsVisible can request a banner again.
                    // It also starts the tracker with a zero start time before launching the
                    // resume fetch.
                    LifecycleEvent.OnResume -> {
                        bannerAdRequested = false
                        readingEvent.usageTimeTrackerStart()
                        readingEvent.preferences.usageStartTime(0L)
                        launch {
                            fetchLifecycleResume()
                        }
                    }
                }
            }

            // Opens the full conversation with OPEN_BLITZ and the current message count, which is
            // null before a conversation loads. There is no login gate here.
            ConversationEvent.OnBlitzViewClicked -> {
                navigate(
                    CommentNavDestination.ConversationIntent(
                        Arguments(
                            parentId = conversationOptionsId(),
                            conversationOptions = conversationOptions,
                            userActionType = UserActionEventType.OPEN_BLITZ,
                            messagesCount = conversationLiveData.value?.messagesCount
                        )
                    )
                )
            }

            is ConversationEvent.CommentAction -> {
                // Every comment action is tracked. Only the pending and rejected info actions also
                // navigate below.
                trackCommentEvent(
                    uiEvent.comment,
                    uiEvent.commentsAction,
                    uiEvent.themeParams
                )
                val commentsAction = uiEvent.commentsAction
                when (commentsAction.commentsActionType) {
                    // Both info types open the full conversation in COMMENT_CLARITY mode with the
                    // acted-on comment.
                    CommentsActionType.SHOW_PENDING_INFO,
                    CommentsActionType.SHOW_REJECTED_INFO,
                        -> {
                        val comment = commentsAction.comment
                        navigate(
                            CommentNavDestination.ConversationIntent(
                                Arguments(
                                    parentId = conversationOptionsId(),
                                    conversationOptions = conversationOptions,
                                    userActionType = UserActionEventType.COMMENT_CLARITY,
                                    comment = comment,
                                    messagesCount = conversationLiveData.value?.messagesCount
                                )
                            )
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            is ConversationEvent.CustomizeView -> {
                customizeViewUseCase.trackView(uiEvent.view, uiEvent.type)
            }

            is ConversationEvent.OnCompactContainerClicked -> {
                navigateToComments(comment = uiEvent.comment)
            }

            is ConversationEvent.OnShowMoreBtnVisibilityChanged -> {
                fullScreenMode = uiEvent.isVisible
            }

            is ConversationEvent.OnAdsVisible -> {
                // Guard against repeated visibility callbacks, so at most one banner load starts
                // until pause or resume clears the flag.
                if (!bannerAdRequested) {
                    bannerAdRequested = true
                    launch {
                        loadAds(AdType.BANNER.value)
                    }
                }
            }

            is ConversationEvent.OnWebAdsVisible -> {
                if (!videoAdRequested) {
                    videoAdRequested = true
                    launch {
                        loadAds(AdType.VIDEO.value)
                    }
                }
            }

            is ConversationEvent.OnMenuEditClicked -> {
                trackMessageEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED, uiEvent.comment)
            }

            is ConversationEvent.OnCommentClicked -> {
                val comment = uiEvent.comment
                // Users who fail the interaction check get the login prompt and no edit flow.
                // Independent mode hands only the comment id to the host callback, while embedded
                // mode navigates with both write and edit info.
                if (isConversationInteraction()) {
                    notifyLoginRequired()
                } else {
                    if (conversationOptions.viewableMode.isIndependent) {
                        viewActionCallbackUseCase(
                            ConversationTriggerChecker.EditComment(EditCommentInfo(comment.id)),
                            ViewSourceType.PRE_CONVERSATION
                        )
                    } else {
                        navigate(
                            CommentNavDestination.ConversationIntent(
                                Arguments(
                                    parentId = conversationOptionsId(),
                                    conversationOptions = conversationOptions,
                                    userActionType = UserActionEventType.EDIT_COMMENT,
                                    writeCommentInfo = buildCreateCommentInfo(),
                                    editCommentInfo = comment.toEditCommentInfo(),
                                )
                            )
                        )
                    }
                }
            }

            is ConversationEvent.RedirectToAddComment -> {
                // Tracking is launched before the login check, so the create event is recorded
                // even when the prompt is shown instead.
                launch {
                    trackCreateMessage(null, null, "comment")
                }
                if (isConversationInteraction()) {
                    notifyLoginRequired()
                } else {
                    if (conversationOptions.viewableMode.isIndependent) {
                        viewActionCallbackUseCase(
                            ConversationTriggerChecker.CreateComment(buildCreateCommentInfo().toCommon()),
                            ViewSourceType.PRE_CONVERSATION
                        )
                    } else {
                        navigate(
                            CommentNavDestination.ConversationIntent(
                                Arguments(
                                    parentId = conversationOptionsId(),
                                    conversationOptions = conversationOptions,
                                    userActionType = UserActionEventType.ADD_COMMENT,
                                    writeCommentInfo = buildCreateCommentInfo(),
                                )
                            )
                        )
                    }
                }
            }

            is ConversationEvent.OnLoginPromptClicked -> {
                openUserProfile(
                    uiEvent.context,
                    uiEvent.themeParams
                )
            }

            is ConversationEvent.OnShowMoreBtnClicked -> {
                // More comments start loading before the login check runs. This path gates on
                // isFirstTimeVisible rather than isConversationInteraction.
                launch {
                    loadMoreComments()
                }
                if (isFirstTimeVisible()) {
                    notifyLoginRequired()
                } else {
                    if (conversationOptions.viewableMode.isIndependent) {
                        viewActionCallbackUseCase(
                            ConversationTriggerChecker.ShowMoreComments,
                            ViewSourceType.PRE_CONVERSATION
                        )
                    } else {
                        navigateToComments()
                    }
                }
            }

            is ConversationEvent.OnTermsClicked -> {
                openWebTermsUrl?.let { url ->
                    linkLiveData.value = url
                }
            }

            is ConversationEvent.OnPrivacyClicked -> {
                openWebPrivacyUrl?.let { url ->
                    linkLiveData.value = url
                }
            }

            is ConversationEvent.OnOpenWebBrandClicked -> {
                openWebWebsiteUrl?.let { url ->
                    linkLiveData.value = url
                }
            }

            is ConversationEvent.OnRetryButtonClicked -> {
                // Retries with resolveSortOption, the same sort source setArguments uses.
                fetchComments(resolveSortOption())
            }

            is ConversationEvent.OnCommunityQuestionsClicked -> {
                // Acts only in independent mode; in embedded mode the click is ignored.
                if (conversationOptions.viewableMode.isIndependent) {
                    viewActionCallbackUseCase(
                        ConversationTriggerChecker.CommunityQuestions,
                        ViewSourceType.PRE_CONVERSATION
                    )
                }
            }

            is ConversationEvent.OnReplyClicked -> {
                val comment = uiEvent.comment
                // The reply info is built first, because both the tracking call and either route
                // below use its replyToId and parentId.
                val replyComment = buildReplyCommentInfo(comment, resolveParentId(comment.parentId))
                val replyToId = replyComment.replyToId
                val parentId = replyComment.parentId
                // As with new comments, the reply is tracked before the login check.
                launch {
                    trackCreateMessage(replyToId, parentId, "reply")
                }
                if (isConversationInteraction()) {
                    notifyLoginRequired()
                } else {
                    if (conversationOptions.viewableMode.isIndependent) {
                        viewActionCallbackUseCase(
                            ConversationTriggerChecker.ReplyComment(replyComment.toCommon()),
                            ViewSourceType.PRE_CONVERSATION
                        )
                    } else {
                        navigate(
                            CommentNavDestination.ConversationIntent(
                                Arguments(
                                    parentId = conversationOptionsId(),
                                    conversationOptions = conversationOptions,
                                    userActionType = UserActionEventType.REPLY_COMMENT,
                                    writeReplyInfo = replyComment
                                )
                            )
                        )
                    }
                }
            }

            is ConversationEvent.OnCommentMenuActionClosed -> {
                navigateToComments(uiEvent.comment)
            }

            is ConversationEvent.OnScreenVisibilityChanged -> {
                handleVisibility(uiEvent.isFirstTimeVisible, uiEvent.isVisible)
            }

            is ConversationEvent.OnViewVisibilityChanged -> {
                // Ads load only on the first time the view becomes visible. Each visible report
                // after that reloads comments and stamps the current time.
                if (uiEvent.isFirstTimeVisible) {
                    launch {
                        loadVisibleAds()
                    }
                }
                if (uiEvent.isVisible) {
                    launch {
                        loadVisibleComments()
                    }
                    readingEventHelper.preferences.usageStartTime(System.currentTimeMillis())
                } else {
                    // On hide, the tracker is started and the start time is reset to zero, which
                    // is the same pair of calls OnResume makes.
                    readingEventHelper.usageTimeTrackerStart()
                    readingEventHelper.preferences.usageStartTime(0L)
                }
            }

            is ConversationEvent.OnFilterTabClicked -> {
                navigateToComments(tab = uiEvent.selectedTab)
            }
        }
    }

    private fun navigateToComments(
        comment: Comment? = null,
        tab: Tab.ConversationFilter? = null,
    ) {
        // Shared by the container, menu-closed and tab events. It applies the same first-visible
        // login gate as the show-more button.
        if (isFirstTimeVisible()) {
            notifyLoginRequired()
        } else {
            if (conversationOptions.viewableMode.isIndependent) {
                // Independent mode passes only the message count and the optional comment id, so a
                // selected tab does not reach the host callback.
                viewActionCallbackUseCase(
                    ConversationTriggerChecker.Grid(
                        conversationLiveData.value?.messagesCount,
                        comment?.id
                    ),
                    ViewSourceType.PRE_CONVERSATION
                )
            } else {
                // Embedded mode forwards the user's tabs and the chosen tab. When called without
                // arguments, comment and tab are null.
                navigate(
                    CommentNavDestination.ConversationIntent(
                        Arguments(
                            parentId = conversationOptionsId(),
                            conversationOptions = conversationOptions,
                            comment = comment,
                            messagesCount = conversationLiveData.value?.messagesCount,
                            userTabs = userTabs.value,
                            selectedTab = tab
                        )
                    )
                )
            }
        }
    }

    private fun notifyLoginRequired() {
        loginRequiredEvent.value = Event(true)
    }

    // Unsubscription and the setupObservers launch happen before super.release().
    override fun release() {
        realtimeDataService.unsubscribe(this)
        // launch returns at once, so setupObservers is not guaranteed to have finished when
        // super.release runs.
        viewModelScope.launch {
            setupObservers()
        }
        super.release()
    }

    private fun mapPreConversationComments(
        comments: List<Comment>,
        userId: String?
    ) {
        // The config is read once, and every wrapper gets that same value, which may be null.
        val conf = config.value
        // The index is ignored. A comment survives only if it is a root comment of one of the six
        // listed types, isNotOwnCommentWithModerationStatus(userId) is false, and it is not a
        // muted comment with zero replies.
        val commentList = comments.filterIndexed { _, comment ->
            val commentType = comment.commentType
            val isComment = comment.isRootComment &&
                    (commentType == CommentType.TEXT ||
                            commentType == CommentType.TEXT_AND_IMAGE ||
                            commentType == CommentType.TEXT_AND_ANIMATION ||
                            commentType == CommentType.ANIMATION ||
                            commentType == CommentType.TEXT_AND_LINK_PREVIEW ||
                            commentType == CommentType.IMAGE)
            val rejectedOrDeleted =
                isComment && comment.isNotOwnCommentWithModerationStatus(userId)
            // A muted comment that has replies is kept, so its replies still have a parent to show
            // under.
            val mutedComment = comment.isMuted && comment.repliesCount == 0
            val notAllowed = !isComment || rejectedOrDeleted || mutedComment
            !notAllowed
        }.take(conversationOptions.preConversationStyle.count)

        // Replaces the whole list on each call instead of merging with earlier results.
        commentsLiveData.value = commentList.map { comment ->
            ConfiguredCommentWrapper(
                comment,
                conf
            )
        }
    }

}
