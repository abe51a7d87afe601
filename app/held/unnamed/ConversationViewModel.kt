/*
 * Runs the conversation screen. It turns navigation arguments and UI events into conversation
 * loads, navigation and host callbacks, and it turns the repository's Conversation into the flat
 * list of comment items that the view observes. onArgumentsReceived has to run first: its call to
 * loadConversationWithOptions builds the lateinit paginator that the error, reload, sort and
 * paging paths use, and it sets the conversationOptions that the event handlers read. On each
 * repository emission, loadPostData links comments to their parents, drops fully hidden threads,
 * restores expanded-text state, and posts the items, counts and read-only state. The chosen sort
 * is kept both in the per-tab selectedSortMap and in the second half of sortLiveData.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.toCommon
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.TextMinimizedState
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.toCommentCreationArgs

/**
 * Implements the three screen interfaces itself. The aliasing fields and overridden getters below
 * all return this same instance.
 */
class ConversationViewModel(
    val markedViewedComment: MarkViewedCommentUseCase,
    val addNewMessagesUseCase: AddNewMessagesUseCase,
    val readingEventHelper: UsageTimeTracker,
    val getConversationCountUseCase: GetConversationCountUseCase,
    val advertisementManager: AdvertisementManager,
    loginPromptUseCase: SdkHolder,
    resourceProvider: ConversationOptionsProvider,
    commentLabelsService: CommentLabelResolver,
    commentStyleParser: ConversationFactory,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    customizeViewUseCase: ScreenTracker,
    getAdProviderTypeUseCase: AbTestGroupResolver,
    shouldShowBannersUseCase: PreConversationBannerChecker,
    getRelevantAdsWebViewData: GetRelevantAdsWebViewData,
    rankCommentUseCase: CommentRepositoryHolder,
    startLoginUIFlowUseCase: TaskFactory,
    conversationUseCase: GetConversationUseCase,
    reportCommentUseCase: ReportCommentUseCase3,
    getShareLinkUseCase: SuspendingEmitter,
    deleteCommentUseCase: DeleteCommentUseCase,
    muteCommentUseCase: MuteCommentUseCase,
    singleUseTokenUseCase: ProfileRepository,
    networkErrorHandler: ErrorListener,
    profileFeatureAvailabilityUseCase: ProfileSettingsChecker,
    getUserIdUseCase: GetUserIdUseCase,
    getUserSSOKeyUseCase: UserRepositoryHolder,
    getConfigUseCase: GetConfigUseCase,
    commentRepository: CommentRepository,
    authorizationRepository: AuthorizationRepository,
    dispatchers: AppDispatchers,
    sharedPreferencesProvider: UserSession,
    webSDKProvider: ContentViewModelFactory,
    startLoginFlowModeUseCase: ConversationTriggerChecker,
    activateRealtimeUseCase: ConversationSignalSource,
    updateExtractDataUseCase: UpdateExtraDataCoroutine,
    additionalConfigurationProvider: DefaultHolder,
    val realtimeDataService: RealtimeDataService,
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
        commentStyleParser,
        loginPromptUseCase,
        networkErrorHandler,
        sharedPreferencesProvider,
        authorizationRepository,
        dispatchers,
    ),
    ConversationActions,
    CommentsView,
    ConversationStateProvider {
    // Created only in loadConversationWithOptions. Reading it earlier, through an error callback,
    // reloadData, onSortSelected, a paging event or a repository emission, throws
    // UninitializedPropertyAccessException.
    lateinit var conversationPaginator: ConversationPaginator

    // Becomes true on the first loadConversationWithOptions call. Any later call to that method
    // returns at once without doing anything.
    var isInitialized: Boolean = false

    // Holds a comment that the list should scroll to. It is set by onCommentUpdate, or by
    // arguments that carry no user action, and onResume consumes it once.
    var pendingComment: Comment? = null

    val commentsView: ConversationViewModel = this

    val conversationActions: ConversationViewModel = this

    val stateProvider: ConversationViewModel = this

    // Returned unchanged through the conversationListState override.
    val listState: ConversationListState = ConversationListState(0)

    // Handed to the paginator when it is created, and observed by the view through observe().
    val pagingState: MutableLiveData<PagingState> = MutableLiveData()

    // Holds the index of the pending comment in pendingLabels, written by onResume. It is -1 when
    // the comment is not among the current items.
    val scrollPosition: MutableLiveData<Int> = MutableLiveData()

    // Receives the conversation's messagesCount when that count is positive, and 0 otherwise, so
    // the value is never negative.
    val totalMessagesCount: MutableLiveData<Int> = MutableLiveData()

    // The one extra buffer slot lets a single emission wait for a busy collector without
    // suspending the emitter. Collectors see this flow read-only through events.
    val eventsFlow: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    // Every page request made by the paginator uses the currently resolved sort option
    val loadConversationAction: (GetConversationUseCase.InParams) -> Unit = { params ->
        loadConversation(params.copy(sortBy = resolveSortOption()))
    }

    // Fed by the repository source that loadPostData registers. It posts an empty list when the
    // conversation is null.
    val conversationItems: MediatorLiveData<List<ConversationItem>> = MediatorLiveData()

    // Receives a single OneShotValue each time loadConversationWithOptions starts its first load.
    // It is exposed as flowState.
    val reloadEvent: MutableLiveData<OneShotValue<Unit>> = MutableLiveData()

    val reloadLiveData: MutableLiveData<OneShotValue<Boolean>> = MutableLiveData()

    // This is the same object as reloadLiveData. The login-required signal posted by
    // handleAddComment, handleReplyCommentAction and handleEdit therefore also reaches replyState
    // observers.
    val replyLiveData: MutableLiveData<OneShotValue<Boolean>> = reloadLiveData

    // The first half is the sort options offered by the current filter tab. The second half is the
    // option currently chosen, which resolveSortOption prefers above every other source.
    val sortLiveData:
        MutableLiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>> =
        MutableLiveData()

    // Remembers the chosen sort option per filter tab id, so switching back to a tab can restore
    // its earlier choice.
    val selectedSortMap: MutableMap<String, OWConversationSortOption?> =
        LinkedHashMap()

    // Updated to the post id on each loadPostData call.
    val postIdState: MutableStateFlow<String> = MutableStateFlow("")

    // Mirrors the count that GetConversationCountUseCase reports for the conversation id seen in
    // the latest emission.
    val conversationCount: MediatorLiveData<Int> = MediatorLiveData()

    // Holds the comment ids of the posted items in display order, so an index into this list
    // matches a row in conversationItems.
    var pendingLabels: List<String> = emptyList()

    // Both coroutines start at construction in viewModelScope and are cancelled when the ViewModel
    // is cleared.
    init {
        viewModelScope.launch(block = ConversationInitCoroutine(this, null))
        viewModelScope.launch(block = ConversationObserveCoroutine(this, null))
    }

    override val commentsActions: CommentsView
        get() = commentsView
    override val actions: ConversationActions
        get() = conversationActions
    override val baseOutputs: BaseOutputs
        get() = stateProvider
    override val conversationListState: ConversationListState
        get() = listState
    override val replyState: MutableLiveData<OneShotValue<Boolean>>
        get() = replyLiveData
    override val flowState: MutableLiveData<OneShotValue<Unit>>
        get() = reloadEvent
    override val loadState: MutableLiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>>
        get() = sortLiveData
    override val itemsState: MediatorLiveData<List<ConversationItem>>
        get() = conversationItems
    override val countState: MediatorLiveData<Int>
        get() = conversationCount
    override val events: SharedFlow<Unit>
        get() = eventsFlow.asSharedFlow()

    // InParams receives relatedMessageId before messageId, which is the reverse of this method's
    // parameter order.
    fun createEventParams(eventType: String?, messageId: String?, relatedMessageId: String?): SendEventUseCase.InParams {
        return SendEventUseCase.InParams(eventType, relatedMessageId, messageId)
    }

    // Only stores the comment. The scroll to it happens on the next onResume, which is also
    // triggered after each list rebuild.
    override fun onCommentUpdate(comment: Comment) {
        pendingComment = comment
    }

    // Replaces the repository observation for a post. Every later emission rebuilds the whole item
    // list, so this callback is the single place where conversation data turns into UI state.
    override fun loadPostData(postId: String) {
        super.loadPostData(postId)
        postIdState.value = postId
        // If the repository returns the LiveData that is already registered, this removal is
        // needed. MediatorLiveData.addSource throws IllegalArgumentException when the same source
        // is added again with a different observer, and each call here creates a new lambda.
        conversationItems.removeSource(commentRepository.getConversation(postId, false))
        val conversationSource = commentRepository.getConversation(postId, false)
        conversationItems.addSource(
            conversationSource,
            FunctionObserver<Conversation?> { conversation ->
                conversationLiveData.postValue(conversation)
                // A null conversation clears the list. Counts, paging and sort stay as they were.
                if (conversation == null) {
                    conversationItems.postValue(emptyList())
                } else {
                    // Takes the sort that the server reports for this conversation as the choice
                    // for the current tab.
                    updateSortOption(conversation.sortBy)
                    // Re-registers the count source per emission, which follows the same
                    // remove-then-add pattern as the conversation source, so a repeated
                    // conversation id does not trigger addSource's duplicate-source exception.
                    conversationCount.removeSource(
                        getConversationCountUseCase.execute(GetConversationCountUseCase.InParams(conversation.conversationId)),
                    )
                    val countSource =
                        getConversationCountUseCase.execute(GetConversationCountUseCase.InParams(conversation.conversationId))
                    conversationCount.addSource(
                        countSource,
                        FunctionObserver<Int?> { count -> conversationCount.value = count },
                    )

                    viewModelScope.launch(block = ConversationLoadCoroutine(conversation.conversationId, null, this))

                    // Resolves each comment's parentId to the comment object in the same map. A
                    // parentId that is absent from the map leaves parent null. The
                    // view-more-replies handling in onUiEvent relies on this link.
                    val owComments = conversation.commentsMapper
                    for (curId in owComments.keys) {
                        val curComment = owComments[curId]
                        curComment?.let {
                            it.parent = it.parentId?.let { parentId -> owComments[parentId] }
                        }
                    }

                    val extractData = conversation.extractData
                    // extractDataPending lets extract data be posted once per pending request.
                    // Clearing it stops later emissions from posting it again.
                    if (extractData != null && extractDataPending) {
                        extractDataLiveData.postValue(extractData)
                        extractDataPending = false
                    }

                    conversationPaginator.conversation.postValue(conversation)
                    hasNextPage = conversation.hasNext
                    // The range test maps zero and negative counts to 0. For example, 12 posts 12
                    // and -1 posts 0.
                    if (conversation.messagesCount in 1..Int.MAX_VALUE) {
                        totalMessagesCount.postValue(conversation.messagesCount)
                    } else {
                        totalMessagesCount.postValue(0)
                    }

                    val localConfig = config.value
                    val commentsMapper = MapUtils.copy(conversation.commentsMapper)
                    // Root comments whose whole thread is muted, deleted or reported
                    val hiddenThreadIds = conversation.commentsIds.toList().mapNotNull { id ->
                        val c = commentsMapper[id]
                        if (c?.isRootComment == true && isThreadHidden(c!!, commentsMapper)) {
                            id
                        } else {
                            null
                        }
                    }

                    val hiddenRootIds = hiddenThreadIds.map { it }
                    // Keeps each id found in the map unless it is a hidden root, or a reply whose
                    // rootComment is a hidden root. For example, if root A is hidden, A and every
                    // reply with rootComment A are dropped, while a reply whose rootComment is
                    // missing is kept.
                    val realIds = conversation.commentsIds.mapNotNull { id ->
                        val c = commentsMapper[id] ?: return@mapNotNull null
                        val contains = if (c.isRootComment) {
                            hiddenRootIds.contains(c.id)
                        } else {
                            c.rootComment?.let { root -> hiddenRootIds.contains(root) } ?: false
                        }
                        if (!contains) {
                            id
                        } else {
                            null
                        }
                    }

                    val items = realIds.mapNotNull {
                        commentsMapper[it]?.let { c ->
                            c.textMinimized = textMinimizedStates[it]?.isTextMinimized ?: true
                            CommentItem(c, localConfig)
                        }
                    }
                    CommentUtils.flattenReplies(items)
                    val flattenTree = CommentUtils.collectTopLevelThreads(items)

                    // Recorded from the same list that is posted below, so the index that onResume
                    // computes matches the displayed rows.
                    pendingLabels = flattenTree.map {
                        it.comment.id
                    }

                    // Called before the items are posted, so that a pending comment's scroll index
                    // is taken from the freshly built id list.
                    onResume()

                    conversationItems.postValue(flattenTree)

                    // A blank community question is treated as absent and is not posted.
                    val communityQuestion = conversation.communityQuestion?.takeIf { it.isNotEmpty() }
                    if (communityQuestion != null) {
                        communityQuestionEvent.postValue(communityQuestion)
                    }
                    // The second flag is true only when the conversation has no messages at all.
                    derivedStateLiveData.value = ConversationReadOnlyState(
                        resolveReadOnly(conversation.readOnly),
                        conversation.messagesCount == 0,
                    )
                }
            },
        )
    }

    override fun observe(owner: LifecycleOwner, observer: NavigationObserver) {
        pagingState.observe(owner, observer)
    }

    // Runs the base handling first, then marks the paginator's request as failed, with an error
    // type that lets it tell generic failures apart from network failures.
    override fun onAnotherError(error: Throwable) {
        super.onAnotherError(error)
        conversationPaginator.onError(error, ConversationErrorType.ANOTHER_ERROR)
    }

    override fun onNetworkError(error: Throwable) {
        super.onNetworkError(error)
        conversationPaginator.onError(error, ConversationErrorType.NETWORK_ERROR)
    }

    // Besides the base reload, this restarts paging. If realtime availability is already known, it
    // is posted again so observers see it after the reload.
    override fun reloadData() {
        super.reloadData()
        conversationPaginator.reload()
        realTimeAvailability?.let {
            realTimeAvailabilityLiveData.postValue(it)
        }
    }

    // Routes every UI event. Event names do not always describe the branch they take; for example,
    // OnSortOptionChange opens comment creation, and OnFilterTabSelected starts login.
    override fun onUiEvent(uiEvent: ConversationEvent) {
        when (uiEvent) {
            is ConversationEvent.Lifecycle -> {
                val lifecycleEvent = uiEvent.event
                // Resume starts a new reading-time measurement with the current wall-clock time.
                // Stop resets the tracker and then launches the stop coroutine.
                if (lifecycleEvent == LifecycleEvent.OnResume) {
                    conversationType = ViewType.CONVERSATION
                    readingEventHelper.reset()
                    readingEventHelper.preferences.setReadingStartTime(System.currentTimeMillis())
                } else if (lifecycleEvent == LifecycleEvent.OnStop) {
                    readingEventHelper.reset()
                    launchTask(ReadingStopCoroutine(this, null))
                }
            }
            is ConversationEvent.CustomizeView -> {
                uiEvent.value?.let {
                    // The sort is applied only when the repository holds no conversation yet for
                    // currentUserName().
                    if (commentRepository.getConversation(currentUserName(), false).value == null) {
                        onSortSelected(it)
                    }
                }
            }
            is ConversationEvent.OnSortOptionChange -> {
                handleAddComment(uiEvent.args)
            }
            is ConversationEvent.OnCommentMenuActionClosed -> {
                // Replies to the event's comment, and passes an empty parent id when the comment
                // has none.
                handleReplyCommentAction(uiEvent.args, buildReplyCommentInfo(uiEvent.comment, uiEvent.comment.parentId.orEmpty()))
            }
            is ConversationEvent.OnFilterTabSelected -> {
                startLoginFlow(uiEvent.context, uiEvent.themeParams)
            }
            ConversationEvent.OnBackClicked -> {
                launchTask(BackClickCoroutine(this, null))
            }
            ConversationEvent.OnArticleHeaderClicked,
            ConversationEvent.OnRetryClicked -> {
                reloadData()
            }
            is ConversationEvent.OnEditClicked -> {
                handleEditClicked(uiEvent.args, uiEvent.comment)
            }
            ConversationEvent.OnConversationScrollEnd -> {
                // In independent mode the host receives a callback. Otherwise the scroll end is
                // ignored.
                if (conversationOptions.viewableMode.isIndependent) {
                    viewActionCallbackUseCase(ViewActionType.ConversationScrollEnd, conversationType)
                }
            }
            ConversationEvent.OnCommunityQuestionsClicked -> {
                if (conversationOptions.viewableMode.isIndependent) {
                    viewActionCallbackUseCase(ViewActionType.CommunityQuestionsClicked, ViewType.CONVERSATION)
                }
            }
            is ConversationEvent.OnLoginRequired -> {
                handleEdit(uiEvent.args, uiEvent.comment)
            }
            // In non-independent mode, opening the menu resets the advertisement manager and marks
            // new messages as shown, instead of notifying the host.
            ConversationEvent.OnCommentMenuActionOpened -> {
                if (conversationOptions.viewableMode.isIndependent) {
                    viewActionCallbackUseCase(ViewActionType.CommentMenuOpened, ViewType.CONVERSATION)
                } else {
                    advertisementManager.reset()
                    onNewMessagesShown()
                }
            }
            is ConversationEvent.OnMyProfileClicked -> {
                uiEvent.comment.let {
                    trackCommentEvent(SortOrder.MESSAGE_CONTEXT_MENU_CLOSED, it)
                }
            }
            ConversationEvent.OnSwipeToRefresh -> {
                launchTask(NewMessagesCoroutine(this, null))
            }
            is ConversationEvent.OnLoginPromptClicked -> {
                startLoginFlow(uiEvent.context, uiEvent.themeParams)
            }
            is ConversationEvent.OnCommentAction -> {
                handleCommentsAction(uiEvent.context, uiEvent.commentsAction, uiEvent.themeParams)
                // A view-more-replies row stands for its parent, so the action targets the parent,
                // which the linking loop in loadPostData sets.
                val comment = uiEvent.commentsAction.comment.let {
                    if (it.isViewMoreRepliesType) {
                        it.parent!!
                    } else {
                        it
                    }
                }

                when (uiEvent.commentsAction.commentsActionType) {
                    CommentsActionType.HIDE_REPLIES -> {
                        // Hiding replies and reporting the hide run as two separate tasks.
                        launchTask(HideRepliesCoroutine(this, comment, null))
                        launchTask(HideRepliesEventCoroutine(this, comment.id, comment.parentId, null))
                    }
                    CommentsActionType.MARK_AS_VIEWED -> {
                        launchTask(MarkAsViewedCoroutine(comment.id, null, this))
                    }
                    CommentsActionType.SHOW_MORE_REPLIES -> {
                        // The guard checks whether enough replies are already loaded to show the
                        // next batch of up to 5. For example, with 8 loaded, 3 shown and 20
                        // replies, 5 >= min(5, 17) is true and nothing is fetched. With 4 loaded,
                        // 1 < 5 is false, so 5 more replies are requested from the server.
                        if ((comment.alreadyLoadedCommentRepliesSize - comment.repliesShownAmount) >= min(5, comment.repliesCount - comment.repliesShownAmount)) {
                            launchTask(ShowMoreRepliesCoroutine(this, comment, null))
                        } else {
                            // The comment's offset is used only after some replies have been
                            // shown. Before that, the request starts at 0.
                            val offset = if (comment.repliesShownAmount > 0) comment.offset else 0
                            val parentId = comment.id

                            val conversationStyle = conversationOptions.conversationStyle
                            // Any conversation style other than Custom, Regular or Compact stops
                            // the reply load with NoWhenBranchMatchedException.
                            if (conversationStyle !is ConversationStyle.Custom &&
                                conversationStyle !is ConversationStyle.Regular &&
                                conversationStyle !is ConversationStyle.Compact
                            ) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Requests the next 5 replies of this comment as a non-reload page,
                            // using the current sort and filter tab.
                            loadConversation(
                                GetConversationUseCase.InParams(
                                    postId = currentUserName(),
                                    offset = offset,
                                    isReload = false,
                                    sortBy = resolveSortOption(),
                                    parentId = parentId,
                                    count = 5,
                                    conversationFilterType = currentFilterTab.type,
                                ),
                            )
                            launchTask(LoadMoreRepliesCoroutine(this, comment.id, comment.parentId, null))
                        }
                    }
                    CommentsActionType.SHOW_PENDING_INFO,
                    CommentsActionType.SHOW_REJECTED_INFO,
                    -> {
                        // Pending and rejected comments both open the clarity screen with the
                        // comment's id and status.
                        navigate(
                            CommentNavDestination.CommentClarity(
                                CommentClarityArgs(
                                    currentUserName(),
                                    conversationOptions,
                                    comment.id,
                                    comment.status,
                                ),
                            ),
                        )
                    }
                    // The flag is changed on the current object and also recorded by id, so the
                    // next rebuild of the list keeps the comment expanded.
                    CommentsActionType.READ_MORE -> {
                        comment.textMinimized = false
                        textMinimizedStates[comment.id] = TextMinimizedState.Maximized
                    }
                    else -> {
                    }
                }
            }
            ConversationEvent.OnSortOptionsOpened -> {
                launchTask(SortOptionsOpenedCoroutine(this, null))
            }
            is ConversationEvent.OnSavedInstanceStateRestore -> {
                // Restores the saved sort only when it differs from the current one, so the
                // conversation is not restarted without need.
                if (uiEvent.sortOption != resolveSortOption()) {
                    onSortSelected(uiEvent.sortOption)
                }
            }
            ConversationEvent.OnUploadNewMessagesEvent -> {
                conversationPaginator.uploadNewMessages()
            }
            is ConversationEvent.OnResume -> {
                customizeViewUseCase.customizeView(uiEvent.view, uiEvent.type)
            }
            is ConversationEvent.OnFullAdCloseClicked -> {
                // Runs only when a different tab is chosen. The list of options is switched first,
                // then the tab's remembered sort (or the filter's first option) is applied, and
                // then the data is reloaded.
                val filter = uiEvent.selectedTab
                if (currentFilterTab != filter) {
                    selectedConversationFilter.value = filter
                    val options = filter.sortOptions
                    // resolveSortOption still returns the previous selection at this point.
                    // updateSortOption on the next line replaces it.
                    sortLiveData.value = Pair(options, resolveSortOption())
                    updateSortOption(selectedSortMap[currentFilterTab.id] ?: filter.sortOptions?.firstOrNull())
                    reloadData()
                }
            }
        }
    }

    // Picks the first one found of: the chosen option in sortLiveData, this tab's entry in
    // selectedSortMap, the first option offered, and BEST. For example, with sortLiveData holding
    // (null, null) and no map entry for the tab, the result is BEST.
    fun resolveSortOption(): OWConversationSortOption {
        sortLiveData.value?.second?.let {
            return it
        }
        return selectedSortMap[currentFilterTab.id]
            ?: sortLiveData.value?.first?.firstOrNull()
            ?: OWConversationSortOption.BEST
    }

    override fun observeState(owner: LifecycleOwner, observer: ErrorObserver) {
        scrollPosition.observe(owner, observer)
    }

    // Runs once per ViewModel; isInitialized makes later calls return immediately. The paginator
    // is created here, before the first load, because the error and paging paths read it.
    fun loadConversationWithOptions(conversationOptions: ConversationOptions, selectedFilterTab: Tab.ConversationFilter) {
        if (isInitialized) {
            return
        }
        isInitialized = true

        this.conversationOptions = conversationOptions
        conversationPaginator = ConversationPaginator(loadConversationAction, pagingState)
        conversationPaginator.start(currentUserName())
        resetState()
        // customBiData is set on SendEventUseCase itself rather than on this instance.
        SendEventUseCase.customBiData = conversationOptions.customBiData
        updateArticle(conversationOptions.article)

        selectedConversationFilter.value = selectedFilterTab

        // Sets the tab's options first, so that resolveSortOption on the next line falls back to
        // this tab's first option when nothing is chosen yet.
        sortLiveData.value = Pair(selectedFilterTab.sortOptions, sortLiveData.value?.second)
        sortLiveData.value = Pair(selectedFilterTab.sortOptions, resolveSortOption())
        val sortOption = getDefaultSortOption()
        loadConversation(
            GetConversationUseCase.InParams(
                postId = currentUserName(),
                offset = 0,
                isReload = true,
                sortBy = sortOption,
                conversationFilterType = currentFilterTab.type,
            ),
        )
        // Fires after the first load is requested.
        reloadEvent.value = OneShotValue(Unit)
        // A host-URL task is launched only when the article has a url.
        conversationOptions.article?.let {
            it.url?.let { url ->
                launchTask(HostUrlCoroutine(this, url, null))
            }
        }
    }

    // Sets the post id, initializes options and paging, and records start and viewed events. It
    // then either performs the requested user action or, when there is none, keeps args.comment
    // for the scroll on the next onResume.
    override fun onArgumentsReceived(args: Arguments) {
        setPostId(args.postId)
        loadConversationWithOptions(
            args.conversationOptions,
            args.selectedFilterTab ?: Tab.ConversationFilter.DEFAULT_TAB,
        )
        launchTask(ConversationStartCoroutine(this, null))
        // A missing message count is reported as 0.
        val totalMessageCount = args.totalMessageCount ?: 0
        val viewedEvent = if (args.openedByPublisher) SortOrder.VIEWED else SortOrder.MAIN_VIEWED
        launchTask(ConversationViewedCoroutine(this, viewedEvent, totalMessageCount, null))

        args.userActionType?.let { userActionType ->
            when (userActionType) {
                UserActionEventType.ADD_COMMENT -> {
                    handleAddComment(args)
                }
                UserActionEventType.REPLY_COMMENT -> {
                    // A reply action without reply info does nothing.
                    val info = args.replyCommentInfo
                    if (info != null) {
                        handleReplyCommentAction(args, info)
                    }
                    Unit
                }
                UserActionEventType.EDIT_COMMENT -> {
                    val editCommentInfo = args.editCommentInfo
                    if (editCommentInfo != null) {
                        // Edit goes ahead only when the repository can find the comment by the
                        // message id.
                        val comment = commentRepository.getCommentById(editCommentInfo.messageId)
                        if (comment != null) {
                            handleEdit(args, comment)
                        }
                    }
                    Unit
                }
                // Missing report info is sent as empty message and parent ids.
                UserActionEventType.REPORT_REASONS -> {
                    navigate(
                        CommentNavDestination.ReportReasonSubmit(
                            ReportReasonsArgs(
                                args.postId,
                                args.conversationOptions,
                                ReportReasonsType.CONVERSATION,
                                args.reportReasonsInfo?.messageId.orEmpty(),
                                args.reportReasonsInfo?.parentId.orEmpty(),
                                false,
                            ),
                        ),
                    )
                }
                UserActionEventType.COMMENT_CLARITY -> {
                    args.comment?.let {
                        navigate(CommentNavDestination.CommentClarity(CommentClarityArgs(currentUserName(), conversationOptions, it.id, it.status)))
                    }
                }
                UserActionEventType.COMMENT_THREAD -> {
                    if (args.threadCommentId != null) {
                        navigate(CommentNavDestination.CommentThread2(CommentThreadArgs(currentUserName(), conversationOptions, args.threadCommentId)))
                    }
                    Unit
                }
                UserActionEventType.OPEN_BLITZ -> {
                    loadConversationWithOptions(conversationOptions, Tab.ConversationFilter.DEFAULT_TAB)
                    launchTask(NewMessagesCoroutine(this, null))
                }
            }
        } ?: run {
            args.comment?.let {
                pendingComment = it
            }
        }
    }

    // Stores the choice for the current tab, then restarts paging from offset 0 with a first page
    // of 16.
    fun onSortSelected(sortOption: OWConversationSortOption) {
        updateSortOption(sortOption)
        val params = GetConversationUseCase.InParams(
            postId = currentUserName(),
            offset = 0,
            isReload = true,
            sortBy = sortOption,
            count = 16,
            conversationFilterType = currentFilterTab.type,
        )
        conversationPaginator.restart(params)
        launchTask(SortChangedCoroutine(this, null))
    }

    // The creation event is sent before the login check, so it is recorded even when login is
    // required. A required login only posts the signal and stops.
    fun handleAddComment(arguments: Arguments) {
        launchTask(CommentCreationEventCoroutine(this, null, null, "comment", null))

        if (isLoginRequired()) {
            reloadLiveData.postValue(OneShotValue(true))
            return
        }
        // Independent mode passes creation to the host through a callback. Otherwise the app
        // navigates, and the screen depends on the comment creation style.
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase(
                ViewActionType.CreateComment((arguments.createCommentInfo ?: buildCreateCommentInfo()).toCommon()),
                ViewType.CONVERSATION,
            )
        } else {
            val destination = CommentNavDestination.CommentCreation(
                arguments.toCommentCreationArgs(
                    UserActionEventType.ADD_COMMENT,
                    arguments.createCommentInfo ?: buildCreateCommentInfo(),
                ),
            )

            val commentCreationStyle = arguments.conversationOptions.commentCreationStyle
            // The floating screen takes its post id from currentUserName() and its options from
            // this ViewModel. Regular and light use the destination built from the arguments, and
            // any other style navigates nowhere.
            if (commentCreationStyle == CommentCreationStyle.FLOATING) {
                navigate(
                    CommentNavDestination.FloatingCommentCreation(
                        CommentCreationArguments(
                            currentUserName(),
                            conversationOptions,
                            UserActionEventType.ADD_COMMENT,
                            replyCommentInfo = null,
                            editCommentInfo = null,
                        ),
                    ),
                )
            } else if (commentCreationStyle == CommentCreationStyle.REGULAR) {
                navigate(destination)
            } else if (commentCreationStyle == CommentCreationStyle.LIGHT) {
                navigate(destination)
            }
        }
    }

    // Follows the same order as handleAddComment: event, login check, then host callback or
    // navigation.
    fun handleReplyCommentAction(arguments: Arguments, info: ReplyCommentInfo) {
        launchTask(CommentCreationEventCoroutine(this, info.replyToId, info.parentId, "reply", null))

        if (isLoginRequired()) {
            reloadLiveData.postValue(OneShotValue(true))
            return
        }
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase(ViewActionType.ReplyComment(info.toCommon()), ViewType.CONVERSATION)
        } else {
            val commentCreationStyle = conversationOptions.commentCreationStyle
            if (commentCreationStyle == CommentCreationStyle.FLOATING) {
                navigate(
                    CommentNavDestination.FloatingCommentCreation(
                        CommentCreationArguments(
                            currentUserName(),
                            conversationOptions,
                            UserActionEventType.REPLY_COMMENT,
                            replyCommentInfo = info,
                            editCommentInfo = null,
                        ),
                    ),
                )
            } else {
                // A non-floating style other than REGULAR or LIGHT throws
                // NoWhenBranchMatchedException.
                if (commentCreationStyle != CommentCreationStyle.REGULAR && commentCreationStyle != CommentCreationStyle.LIGHT) {
                    throw NoWhenBranchMatchedException()
                }
                // By position, the create info is null, the reply info is the given info, and the
                // edit info is null.
                navigate(
                    CommentNavDestination.CommentCreation(
                        CommentCreationArguments(
                            arguments.postId,
                            arguments.conversationOptions,
                            UserActionEventType.REPLY_COMMENT,
                            null,
                            info,
                            null,
                        ),
                    ),
                )
            }
        }
    }

    // Unlike adding and replying, editing sends no creation event before the login check.
    fun handleEdit(arguments: Arguments, comment: Comment) {
        if (isLoginRequired()) {
            reloadLiveData.postValue(OneShotValue(true))
            return
        }
        if (conversationOptions.viewableMode.isIndependent) {
            viewActionCallbackUseCase(ViewActionType.EditComment(buildEditCommentInfo(comment).toCommon()), ViewType.CONVERSATION)
        } else {
            val commentCreationStyle = conversationOptions.commentCreationStyle
            val parentId = comment.parentId
            // Reply context is built only for a comment with a parent. The fields come from the
            // parent where it is found, and defaults are used when it is not. The parent id is
            // passed as the last id only when the parent is itself a reply. For example, editing a
            // reply to a root comment passes null there.
            val replyCommentInfo = if (!parentId.isNullOrEmpty()) {
                val parentComment = conversationLiveData.value?.commentsMapper?.get(parentId)
                ReplyCommentInfo(
                    comment.rootComment ?: parentId,
                    conversationLiveData.value?.conversationId ?: "",
                    parentComment?.commentUser?.displayName
                        ?: resourceProvider.getString(landaZo.core.R.string.landazo_core_unknown_name),
                    parentComment?.content?.let { content ->
                        getFirstTextContent(content)
                    } ?: "",
                    if (parentComment?.parentId != null) parentId else null,
                    comment.depth,
                )
            } else {
                null
            }

            // Floating passes reply and edit info only. Light and regular also pass create info.
            // Any other style navigates nowhere.
            if (commentCreationStyle == CommentCreationStyle.FLOATING) {
                val editCommentInfo = buildEditCommentInfo(comment)
                navigate(
                    CommentNavDestination.FloatingCommentCreation(
                        CommentCreationArguments(
                            currentUserName(),
                            conversationOptions,
                            UserActionEventType.EDIT_COMMENT,
                            replyCommentInfo = replyCommentInfo,
                            editCommentInfo = editCommentInfo,
                        ),
                    ),
                )
            } else if (commentCreationStyle == CommentCreationStyle.LIGHT || commentCreationStyle == CommentCreationStyle.REGULAR) {
                val createCommentInfo = buildCreateCommentInfo()
                val editCommentInfo = buildEditCommentInfo(comment)
                navigate(
                    CommentNavDestination.CommentCreation(
                        CommentCreationArguments(
                            arguments.postId,
                            arguments.conversationOptions,
                            UserActionEventType.EDIT_COMMENT,
                            createCommentInfo,
                            replyCommentInfo,
                            editCommentInfo,
                        ),
                    ),
                )
            }
        }
    }

    // Consumes pendingComment once. If no items have been built yet, the comment is dropped
    // without scrolling.
    override fun onResume() {
        pendingComment?.let { comment ->
            pendingComment = null
            if (pendingLabels.isNotEmpty()) {
                scrollPosition.value = pendingLabels.indexOf(comment.id)
            }
        }
    }

    // A null choice falls back to the first option offered. For example, with options [A, B] and
    // null, A is stored for the current tab and becomes the second half of sortLiveData, while the
    // list of options stays the same.
    fun updateSortOption(newSortOption: OWConversationSortOption?) {
        val calcNewSortOption = newSortOption ?: sortLiveData.value?.first?.let {
            it.firstOrNull()
        }
        selectedSortMap[currentFilterTab.id] = calcNewSortOption
        val sortPair = sortLiveData.value
        sortLiveData.value = Pair(sortPair?.first, calcNewSortOption)
    }

    // Unsubscribes from realtime data before the base cleanup runs.
    override fun onCleared() {
        realtimeDataService.unsubscribe(this)
        super.onCleared()
    }

    companion object {
        // A comment counts as hidden when it is muted, deleted or reported and every reply below it is hidden too
        @JvmStatic
        fun isThreadHidden(comment: Comment, commentsMapper: Map<String, Comment>): Boolean {
            // A comment with no replies is hidden exactly when it is muted, deleted or reported. A
            // visible comment with replies is never hidden. For example, a muted root whose
            // replies are one deleted leaf and one normal leaf is not hidden, because the normal
            // leaf fails the check.
            val hidden = comment.isMuted || comment.deleted || comment.isReported
            val repliesIds = comment.repliesIds
            if (repliesIds.isNullOrEmpty()) {
                return hidden
            }
            if (!hidden) {
                return false
            }
            // A reply id that is missing from the map counts as visible, which keeps the thread
            // shown.
            return comment.repliesIds?.all { replyId ->
                val reply = commentsMapper[replyId]
                reply != null && isThreadHidden(reply, commentsMapper)
            } ?: true
        }
    }
}
