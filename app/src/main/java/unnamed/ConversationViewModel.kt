/*
 * Drives the conversation screen from arguments given once through setArgs. Each load reads one
 * page of comments for the post with the current sort, merges it with earlier pages when paging,
 * drops hidden threads and pushes the results into many LiveData outputs the fragment observes.
 * Fragment inputs arrive as NewsEvents in send, which turns them into reloads, next-page loads,
 * sort changes, navigation or login. A generation counter makes sure only the newest reload writes
 * results. Realtime reads follow the screen's lifecycle, subscribing on resume and unsubscribing
 * on stop and on clear, and their typing and new-comment counts feed the live indicator.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import landaZo.common.api.model.analytics.OWBIAnalyticEvent
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.presentation.navigation.args.toCommentCreationArgs
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ConversationErrorType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.Conversation
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * The conversation screen's view model (ConversationFragment): reads the conversation of the post
 * given in the arguments through ConversationRepository, page by page, and publishes the comment
 * rows and the screen's states. It is its own `conversationData` (outputs) and `commentsView`
 * (inputs), as the fragment reads them.
 */
class ConversationViewModel internal constructor(
    private val repository: ConversationRepository,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    private val sendBIEventUseCase: SendBIEventUseCase,
    private val realtimeDataService: RealtimeDataService,
) : BaseConversationViewModel(startLoginUIFlowUseCase) {


    /**
     * Both accessors return this same instance, so the outputs and inputs the fragment reads all
     * hit one object.
     */
    val conversationData: ConversationViewModel get() = this
    val commentsView: ConversationViewModel get() = this

    private lateinit var args: Arguments
    override var conversation: Conversation? = null
        private set
    private var sortOption: OWConversationSortOption? = null
    /**
     * Bumped by every reload; a load whose saved value no longer matches was overtaken and its
     * results are thrown away.
     */
    private var loadGeneration = 0

    private val comments = MutableLiveData<List<CommentItem>>()
    private val conversationLive = MutableLiveData<Conversation>()
    private val sort = MutableLiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>>()
    private val loading = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<ConversationErrorType>()
    private val network = MutableLiveData<Boolean>()
    private val toast = MutableLiveData<OneShotValue<String>>()
    private val readOnly = MutableLiveData<Boolean>()
    private val footer = MutableLiveData<ConversationFooterState>()
    private val loginPrompt = MutableLiveData<Boolean>()
    private val commentsCount = MutableLiveData<Int>()
    private val scroll = MutableLiveData<OneShotValue<Unit>>()
    private val navigation = MutableLiveData<OneShotValue<Unit>>()
    private val conversationState = MutableLiveData<ConversationScreenState>()
    private val nextPage = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData<Boolean>()
    private val update = MutableLiveData<Comment>()
    private val emptyState = MutableLiveData<Boolean>()
    private val navigationEvent = MutableLiveData<OneShotValue<String>>()
    private val filter = MutableLiveData<String>()
    private val sortUpdate = MutableLiveData<OWConversationSortOption>()
    private val theme = MutableLiveData<Boolean>()
    private val banner = MutableLiveData<String?>()
    private val scrollPosition = MutableLiveData<Int>()
    private val advertisement = MutableStateFlow(false)
    /**
     * A separate view model instance whose online count is written only by showRealtime.
     */
    private val onlineViewingUsers = landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterViewModel()

    init {
        // A comment written on the creation screen shows once the conversation reloads; after a sign-in the reload
        // reads the reader's new state (isUserLoggedIn).
        viewModelScope.launch { merge(ConversationEvents.createdComments, SdkUserSession.signedIn).collect { refresh() } }
        // Null realtime states are skipped, so the indicator keeps its last value until real data
        // comes.
        viewModelScope.launch { realtimeDataService.stateFlow.collect { data -> data?.let { showRealtime(it) } } }
    }

    // conversationData (outputs)
    fun adapterConfig(): AdapterConfig = AdapterConfig()
    fun commentList(): LiveData<List<CommentItem>> = comments
    fun onlineViewingUsersViewModel() = onlineViewingUsers
    fun conversationBindingLiveData(): LiveData<Conversation> = conversationLive
    fun conversationDataLiveData(): LiveData<Conversation> = conversationLive
    fun sortLiveData(): LiveData<Pair<List<OWConversationSortOption>?, OWConversationSortOption?>> = sort
    fun loadingLiveData(): LiveData<Boolean> = loading
    fun errorStateLiveData(): LiveData<ConversationErrorType> = errorState
    fun networkLiveData(): LiveData<Boolean> = network
    fun toastLiveData(): LiveData<OneShotValue<String>> = toast
    fun readOnlyLiveData(): LiveData<Boolean> = readOnly
    fun footerLiveData(): LiveData<ConversationFooterState> = footer
    /** Whether the footer's login prompt shows (LoginPromptVisibilityHandler). */
    fun loginPromptLiveData(): LiveData<Boolean> = loginPrompt
    fun commentsLiveData(): LiveData<Int> = commentsCount
    fun scrollLiveData(): LiveData<OneShotValue<Unit>> = scroll
    fun conversationStateLiveData(): LiveData<ConversationScreenState> = conversationState
    fun listLiveData(): LiveData<List<CommentItem>> = comments
    fun nextPageLiveData(): LiveData<Boolean> = nextPage
    fun refreshLiveData(): LiveData<Boolean> = refreshing
    fun updateLiveData(): LiveData<Comment> = update
    fun emptyStateLiveData(): LiveData<Boolean> = emptyState
    fun navigationEventLiveData(): LiveData<OneShotValue<String>> = navigationEvent
    fun filterLiveData(): LiveData<String> = filter
    fun sortUpdateLiveData(): LiveData<OWConversationSortOption> = sortUpdate
    fun themeLiveData(): LiveData<Boolean> = theme
    fun bannerLiveData(): LiveData<String?> = banner
    fun scrollPositionLiveData(): LiveData<Int> = scrollPosition
    fun advertisementFlow(): StateFlow<Boolean> = advertisement
    /**
     * Exposes the base's loadingState, which showRealtime fills with typing and new-comment
     * counts, not the load progress.
     */
    fun realtimeUpdatesLiveData(): LiveData<CommentsUpdateState> = loadingState
    internal fun dialogLiveData(): LiveData<OneShotValue<ConversationDialogData>> = dialogEvent

    fun attachLifecycleOwner(owner: LifecycleOwner) = Unit
    fun attachFragment(fragment: Fragment) = Unit
    fun observeNavigation(owner: LifecycleOwner, observer: (OneShotValue<Unit>) -> Unit) = navigation.observe(owner, observer)
    /**
     * Load failures are posted here as one-shot values, next to the error state that chooses the
     * screen.
     */
    fun observeErrors(owner: LifecycleOwner, observer: (OneShotValue<Throwable>) -> Unit) = errors.observe(owner, observer)

    // commentsView (inputs)
    internal fun setArgs(args: Arguments) {
        // Only the first call counts, so the first load and the requested screen each happen once
        // per view model.
        if (this::args.isInitialized) return
        this.args = args
        // The first sort option of the selected filter tab wins; with no tab or no options the
        // sort is BEST.
        sortOption = args.selectedFilterTab?.sortOptions?.firstOrNull() ?: OWConversationSortOption.BEST
        // The spinner gets every option plus the selected one.
        sort.value = Pair(OWConversationSortOption.ALL_OPTIONS, sortOption)
        banner.value = args.conversationOptions.article?.title
        // The first load runs here; refreshes that come from the init collectors before this point
        // do nothing, because load returns while args is unset.
        load(offset = 0, reload = true)
        openRequestedScreen(args)
    }

    /** Comment creation: the floating one over the conversation when the options ask for it, else its own screen. */
    private fun addComment(args: Arguments) {
        if (args.conversationOptions.commentCreationStyle == Appearance.Floating) {
            navigateToDirection(
                CommentNavDestination.FloatingCommentCreation(
                    CommentCreationArguments(args.postId, args.conversationOptions, UserActionEventType.ADD_COMMENT)
                )
            )
        } else {
            navigateToDirection(
                CommentNavDestination.CommentCreation(args.toCommentCreationArgs(UserActionEventType.ADD_COMMENT, args.createCommentInfo))
            )
        }
    }

    /** The screen the host asked to open over the conversation (args.userActionType). */
    private fun openRequestedScreen(args: Arguments) {
        when (args.userActionType) {
            UserActionEventType.ADD_COMMENT -> addComment(args)
            // A reply screen opens only when reply info was given; otherwise nothing opens.
            UserActionEventType.REPLY_COMMENT -> args.replyCommentInfo?.let {
                navigateToDirection(CommentNavDestination.CommentCreation(args.toCommentCreationArgs(UserActionEventType.REPLY_COMMENT, null, it)))
            }
            UserActionEventType.REPORT_REASONS ->
                openReportReasons(args.reportReasonsInfo?.messageId.orEmpty(), args.reportReasonsInfo?.parentId.orEmpty())
            UserActionEventType.COMMENT_CLARITY -> args.comment?.let {
                navigateToDirection(
                    CommentNavDestination.CommentClarity(CommentClarityFragment.Arguments(args.postId, args.conversationOptions, it.id, it.status))
                )
            }
            UserActionEventType.COMMENT_THREAD -> args.threadCommentId?.let {
                navigateToDirection(
                    CommentNavDestination.CommentThread(CommentThreadFragment.Arguments(args.postId, args.conversationOptions, it))
                )
            }
            else -> Unit
        }
    }

    /**
     * A full reload from offset 0 with the current sort, replacing all rows.
     */
    fun refresh() = load(offset = 0, reload = true)

    fun onCommentChanged(comment: Comment) {
        // Does the same as onCommentUpdated: the fragment receives the changed comment through
        // updateLiveData.
        update.value = comment
    }

    internal fun send(event: NewsEvent) {
        when (event) {
            is NewsEvent.OnSavedInstanceStateRestore -> event.sortOption?.let { if (it != sortOption) onSortSelected(it) }
            is NewsEvent.OnSortOptionChange -> onSortSelected(event.sortOption)
            // Both events restart from the first page with a new generation, so any load still
            // running is dropped.
            NewsEvent.OnRetryClicked, NewsEvent.OnUploadNewMessagesEvent -> load(offset = 0, reload = true)
            // The refreshing flag is cleared in load's finally block once this reload finishes.
            NewsEvent.OnSwipeToRefresh -> { refreshing.value = true; load(offset = 0, reload = true) }
            // The next page loads only when the conversation reports more and no next-page load is
            // running; the offset comes from the last merged page.
            NewsEvent.OnConversationScrollEnd -> conversation?.takeIf { it.hasNext && nextPage.value != true }?.let { load(it.offset, reload = false) }
            // Back navigation is one-shot, so observers that subscribe again do not see it twice.
            NewsEvent.OnBackClicked -> navigation.value = OneShotValue(Unit)
            // Nothing happens when the article has no URL.
            NewsEvent.OnArticleHeaderClicked -> args.conversationOptions.article?.url?.let { navigationEvent.value = OneShotValue(it) }
            is NewsEvent.OnCommentAction -> onCommentAction(event)
            is NewsEvent.RedirectToAddComment -> addComment(event.args)
            // The reader's own profile: the current user the conversation read names, opened as ProfileNavigator opens one.
            is NewsEvent.OnMyProfileClicked -> currentUserId?.let { openProfile(event.context, event.themeParams, it) }
            is NewsEvent.OnReplyClicked -> reply(event.comment)
            is NewsEvent.OnLoginPromptClicked -> {
                // The analytics event goes out on its own coroutine, and the login flow starts
                // without waiting for it.
                viewModelScope.launch { sendBIEventUseCase.sendEvent(OWBIAnalyticEvent.LoginPromptClicked, args.postId, args.conversationOptions.article?.url) }
                startLoginFlow(event.context, event.themeParams)
            }
            is NewsEvent.Lifecycle -> when (event.event) {
                // Realtime runs only while the screen is visible: it subscribes on every resume
                // and unsubscribes on stop.
                LifecycleEvent.OnResume -> startRealtime()
                LifecycleEvent.OnStop -> realtimeDataService.unsubscribe(this)
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * A sort change resets paging: the new option is stored before load reads it, and the reload
     * starts again from offset 0.
     */
    private fun onSortSelected(option: OWConversationSortOption) {
        sortOption = option
        // The list of options stays as it was and only the selected entry changes.
        sort.value = Pair(sort.value?.first, option)
        sortUpdate.value = option
        load(offset = 0, reload = true)
    }

    /** Opening a comment's replies shows that thread (CommentThreadFragment); the row's other actions are the base's. */
    private fun onCommentAction(event: NewsEvent.OnCommentAction) {
        val action = event.commentsAction
        when (action.commentsActionType) {
            // Show-more-replies opens the thread for that comment instead of expanding it in
            // place; every other action goes to the base's onRowAction.
            CommentsActionType.SHOW_MORE_REPLIES -> navigateToDirection(
                CommentNavDestination.CommentThread(
                    CommentThreadFragment.Arguments(args.postId, args.conversationOptions, action.comment.id)
                )
            )
            else -> onRowAction(action, event.context, event.themeParams)
        }
    }

    /**
     * Like options, this throws UninitializedPropertyAccessException if read before setArgs,
     * because args is lateinit.
     */
    override val postId: String get() = args.postId
    override val conversationOptions: ConversationOptions get() = args.conversationOptions
    /**
     * The base reads and rewrites rows through this property; setting it publishes the list to the
     * fragment straight away.
     */
    override var rows: List<CommentItem>
        get() = comments.value.orEmpty()
        set(value) { comments.value = value }

    override fun onCommentUpdated(comment: Comment) {
        update.value = comment
    }

    override fun replyArguments(info: ReplyCommentInfo) = args.toCommentCreationArgs(UserActionEventType.REPLY_COMMENT, null, info)

    override fun editArguments(info: EditCommentInfo, reply: ReplyCommentInfo?) =
        args.toCommentCreationArgs(UserActionEventType.EDIT_COMMENT, null, reply, info)

    private fun load(offset: Int, reload: Boolean) {
        // Before setArgs there is no post to read, so every load request is ignored.
        if (!this::args.isInitialized) return
        // A reload shows the main spinner and a next-page load shows the bottom one; the finally
        // block clears both.
        if (reload) loading.value = true else nextPage.value = true
        // Only a reload starts a new generation; a next-page load shares the current one, so any
        // later reload cancels it too. For example, reload 1 starts, a sort change starts reload
        // 2, and reload 1's reply is dropped when it arrives.
        val generation = if (reload) ++loadGeneration else loadGeneration
        viewModelScope.launch {
            try {
                val page = repository.readConversation(args.postId, sortOption, offset)
                // A stale reply must not overwrite newer rows, so it leaves before anything is
                // cached or published.
                if (generation != loadGeneration) return@launch
                cachePage(page, sortOption)
                // A reload starts the rows from empty, while a next page appends to the rows
                // already shown.
                val previous = if (reload) emptyList() else comments.value.orEmpty()
                // For duplicate keys in the map additions, the newer page's comment and user
                // replace the older ones; ids are only appended, so a repeated id stays in the
                // list twice.
                val merged = if (reload) page else page.copy(
                    commentsIds = (conversation?.commentsIds.orEmpty() + page.commentsIds),
                    commentsMapper = conversation?.commentsMapper.orEmpty() + page.commentsMapper,
                    users = conversation?.users.orEmpty() + page.users,
                )
                // The merged conversation is stored before rows are built, because the next
                // scroll-end reads its hasNext and offset.
                conversation = merged
                // Each comment gets its author before the hide rule reads the author's mute.
                page.commentsMapper.values.forEach { it.commentUser = it.commentUser ?: it.userId?.let { user -> merged.users[user] } }
                val rows = previous + page.commentsIds.mapNotNull { id ->
                    page.commentsMapper[id]?.takeUnless { isThreadHidden(it, merged.commentsMapper) }?.let { CommentItem(it, null) }
                }
                conversationLive.value = merged
                commentsCount.value = merged.messagesCount
                readOnly.value = merged.readOnly
                // The footer follows the visible rows, not the raw count, so a page made only of
                // hidden threads still shows as empty.
                footer.value = ConversationFooterState(rows.isEmpty(), merged.readOnly)
                // A guest, where the spot lets the SDK sign readers in (its tap goes to startLoginFlow): there is no prompt flag of its own.
                loginPrompt.value = !isUserLoggedIn() && CoreComponentHolder.getComponent().config?.mobileSdk?.isLoginUIEnabled == true
                emptyState.value = rows.isEmpty()
                network.value = true
                comments.value = rows
                // Any successful load switches the screen back to content, also after an earlier
                // error.
                conversationState.value = ConversationScreenState.CONTENT
            } catch (e: Exception) {
                // A stale failure is ignored just like a stale success.
                if (generation != loadGeneration) return@launch
                errors.value = OneShotValue(e)
                // Only IOExceptions count as network errors, and only they mark the network as
                // down; the next successful load sets it back to true.
                errorState.value = if (e is java.io.IOException) ConversationErrorType.NETWORK_ERROR else ConversationErrorType.ANOTHER_ERROR
                if (e is java.io.IOException) network.value = false
                conversationState.value = ConversationScreenState.ERROR
            } finally {
                // Only the newest generation clears the progress flags, so an overtaken load
                // cannot hide the spinner of the reload that replaced it.
                if (generation == loadGeneration) {
                    loading.value = false
                    nextPage.value = false
                    refreshing.value = false
                }
            }
        }
    }

    /**
     * The conversation's realtime reads run on RealtimeDataService: the first after the spot config's realtime
     * start timeout, then on the schedule its responses give; each shows the others typing and the new comments
     * on the live indicator, and its viewing count on the online-viewers counter.
     */
    private fun startRealtime() {
        // Realtime needs the post id, so a resume before setArgs subscribes nothing.
        if (!this::args.isInitialized) return
        // A missing realtime config or timeout means no start delay.
        val startDelay = CoreComponentHolder.getComponent().config?.realtimeConfig?.startTimeoutMilliseconds?.toLong() ?: 0L
        // The delay is passed in whole seconds with integer division, so 2500 ms becomes 2 and
        // anything under 1000 ms becomes 0.
        realtimeDataService.subscribe(args.postId, startDelay / 1000, null, this)
    }

    private fun showRealtime(data: landaZo.core.domain.model.RealtimeData) {
        val newComments = data.newMessages.size
        // Typing and new comments together give All; for example, 2 typing and 3 new gives All(2,
        // 3), while 0 typing and 1 new gives NewComments(1).
        loadingState.value = when {
            data.typingUsersCount > 0 && newComments > 0 -> CommentsUpdateState.All(data.typingUsersCount, newComments)
            data.typingUsersCount > 0 -> CommentsUpdateState.Typing(data.typingUsersCount)
            newComments > 0 -> CommentsUpdateState.NewComments(newComments)
            else -> CommentsUpdateState.None
        }
        // The viewer count is set on every realtime read, even when it has not changed.
        onlineViewingUsers.onlineUsersCount.value = data.onlineViewingUsers.count
    }

    /** RealtimeDataService's call after each realtime read: the conversation reads again. */
    fun loadComments() {
        // Each call is a full reload, so rows already scrolled past the first page are replaced by
        // the first page again.
        viewModelScope.launch { refresh() }
    }

    override fun onCleared() {
        // Unsubscribing here also covers a screen cleared without a stop event, so the service
        // keeps no reference to this view model.
        realtimeDataService.unsubscribe(this)
        super.onCleared()
    }

    internal val options: ConversationOptions get() = args.conversationOptions

    companion object {
        /**
         * A row's label as the spot's config defines it (the held ConversationViewModel2's getCommentLabelConfig over
         * CommentLabelResolver), for the conversation and the thread: none while the config has comment labels off
         * (the held CommentCreationViewModel2's rule).
         */
        @JvmStatic
        fun getCommentLabelConfig(labels: CommentLabels): CommentLabelConfig? {
            // No label when the config is missing or comment labels are off; otherwise the
            // resolver matches the comment's labels against the configured ones.
            val shared = CoreComponentHolder.getComponent().config?.shared?.takeIf { it.commentLabelsEnabled } ?: return null
            return CommentLabelResolver.findLabelConfig(shared.commentLabelsConfig, labels)
        }

        // A comment counts as hidden when it is muted, deleted or reported and every reply below it is hidden too
        @JvmStatic
        fun isThreadHidden(comment: Comment, commentsMapper: Map<String, Comment>): Boolean {
            // These three flags mark the comment itself as hidden; whether its thread hides too
            // depends on the replies.
            val hidden = comment.isMuted || comment.deleted || comment.isReported
            val repliesIds = comment.repliesIds
            // A comment without replies is hidden exactly when it is muted, deleted or reported.
            if (repliesIds.isNullOrEmpty()) {
                return hidden
            }
            // A visible comment keeps its whole thread visible, whatever its replies are.
            if (!hidden) {
                return false
            }
            // A reply id that is not in the map counts as visible, so the thread stays shown.
            return comment.repliesIds?.all { replyId ->
                val reply = commentsMapper[replyId]
                // The check repeats down the tree: a muted comment with one deleted, reply-less
                // reply is hidden, but one ordinary reply anywhere under it keeps it shown.
                reply != null && isThreadHidden(reply, commentsMapper)
            } ?: true
        }
    }
}

/** Comments written on another SDK screen (comment creation), for the conversation on show to refresh. */
object ConversationEvents {
    /**
     * With no replay, only collectors already subscribed see an emission; the one extra buffer
     * slot lets an emit return without waiting while the collector is still busy with the last
     * one.
     */
    val createdComments = kotlinx.coroutines.flow.MutableSharedFlow<Comment>(extraBufferCapacity = 1)
}

/** What the conversation footer shows: the empty state and whether writing is closed. */
data class ConversationFooterState(val isEmpty: Boolean, val isReadOnly: Boolean)

/** The conversation list's states the flipper shows. */
enum class ConversationScreenState { CONTENT, ERROR }
