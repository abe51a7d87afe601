/*
 * A view model for a comment thread screen. It loads a conversation using the stored comment id as
 * messageId, and exposes comments, theme, label config and one-shot UI events through LiveValue
 * and Publisher holders. It turns each ViewEvent into use-case calls, coroutine objects or
 * navigation. initialize must run first: it stores the options and ids, sets the post id, starts
 * the load and wires the repository's conversation state into comments. Rank, profile, menu and
 * reply work runs in coroutine and action classes that receive this instance. translationOverrides
 * is derived from configState and the saved display language.
 */
package unnamed

import android.content.Context
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.TextMinimizedState
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.Config
import java.util.Locale

/**
 * Constructor dependencies go partly to BaseViewModel and are re-exposed below as public vals, so
 * any class handed this instance, such as the action and coroutine objects, can reach them.
 */
class ConversationViewModel2(
    getConversationUseCase: GetConversationUseCase,
    rankCommentUseCase: RankCommentUseCase,
    getUserIdUseCase: GetUserIdUseCase,
    muteCommentUseCase: MuteCommentUseCase,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    resourceProvider: ResourceProvider,
    getShareLinkUseCase: GetShareLinkUseCase,
    getUserSSOKeyUseCase: GetUserSSOKeyUseCase,
    profileFeatureAvailabilityUseCase: ProfileFeatureAvailabilityUseCase,
    viewActionCallbackUseCase: ViewActionCallbackUseCase,
    additionalConfigurationProvider: PencilAdditionalConfigurationProvider,
    singleUseTokenUseCase: SingleUseTokenUseCase,
    webSDKProvider: WebSdkProvider,
    markedViewedCommentUseCase: MarkedViewedCommentUseCase,
    reportCommentUseCase: ReportCommentUseCase,
    deleteCommentUseCase: DeleteCommentUseCase,
    commentRepository: CommentRepository,
    commentLabelsService: CommentLabelsService,
    commentStyleParser: CommentStyleParser,
    getConfigUseCase: GetConfigUseCase,
    customizeViewUseCase: CustomizeViewUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: AppDispatchers
) : BaseViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, resourceProvider),
    DualStateProvider {

    val conversationUseCase = getConversationUseCase
    val rankCommentUseCase: RankCommentUseCase = rankCommentUseCase
    val userIdUseCase = getUserIdUseCase
    val muteCommentUseCase = muteCommentUseCase
    val startLoginUseCase = startLoginUIFlowUseCase
    val resourceProvider = resourceProvider
    val shareLinkUseCase = getShareLinkUseCase
    val userSsoKeyUseCase: GetUserSSOKeyUseCase = getUserSSOKeyUseCase
    val profileFeatureAvailabilityUseCase = profileFeatureAvailabilityUseCase
    val viewActionCallbackUseCase = viewActionCallbackUseCase
    val additionalConfigurationProvider: PencilAdditionalConfigurationProvider = additionalConfigurationProvider
    val singleUseTokenUseCase = singleUseTokenUseCase
    val webSdkProvider = webSDKProvider
    val markedViewedCommentUseCase = markedViewedCommentUseCase
    val reportCommentUseCase = reportCommentUseCase
    val deleteCommentUseCase = deleteCommentUseCase
    val commentRepository = commentRepository
    val commentLabelsService = commentLabelsService
    val commentStyleParser = commentStyleParser
    val configUseCase = getConfigUseCase
    val customizeViewUseCase = customizeViewUseCase

    /**
     * Filled only after initialize adds the repository's conversation state as a source, handled
     * by CommentsObserverCallback.
     */
    val comments = Publisher<List<ItemDisplay>>()

    /**
     * Set from CLICK_ON_URL actions with the payload string; payloads that are not strings are
     * ignored.
     */
    val urlClickEvent = LiveValue<OneShotValue<String>>()

    val loadingState = LiveValue<Boolean>()
    val labelsConfigState = LiveValue<Map<String, CommentLabelsConfig>>()
    val commentsEnabledState = LiveValue<Boolean>()
    val themeState = LiveValue<CommentBarConfig>()

    val menuEvent = LiveValue<OneShotValue<CommentMenuData>>()
    val dialogEvent = LiveValue<OneShotValue<ConversationDialogData>>()
    val createEvent = LiveValue<OneShotValue<String>>()
    val refreshEvent = LiveValue<Unit>()
    val positionEvent = LiveValue<OneShotValue<Int>>()
    val configState = LiveValue<Config>()

    /**
     * Keyed by comment id. READ_MORE stores Maximized here. The map is cleared on refresh, on
     * retry, and when a rank attempt sends an unregistered user to login.
     */
    val minimizedTexts = LinkedHashMap<String, TextMinimizedState>()

    /**
     * Recomputed on every configState change; a null config is skipped, so the previous overrides
     * stay.
     */
    val translationOverrides: Publisher<Map<TranslationTextOverrides, String>> =
        Publisher<Map<TranslationTextOverrides, String>>().apply {
            addSource(configState, FunctionObserver { value ->
                val config = value as Config? ?: return@FunctionObserver
                // Locale lowercases the language code, so a saved display name of "ES" still
                // becomes "es" and then maps to "es-ES". A value such as "fr" is used as is.
                val displayName = Locale(sharedPreferencesProvider.displayName).language
                // Spanish overrides are stored under the "es-ES" key
                val language = if (displayName == "es") "es-ES" else displayName
                val overrides = config.conversationConfig
                    ?.translationTextOverrides
                    ?.get(language)
                // If the conversation config or the language entry is missing, the published value
                // becomes null.
                setValue(overrides)
            })
        }

    val loadedFlag = LiveValue<Boolean>()

    /**
     * primary, secondary and actionHandler all point to this same instance, so DualStateProvider
     * callers get one view model for both roles.
     */
    override val primary: ConversationViewModel2 = this

    override val secondary: ConversationViewModel2 = this

    val actionHandler: ConversationViewModel2 = this

    /**
     * Replaced by the arguments in initialize; until then the defaults drive commentCreationStyle.
     */
    var conversationOptions: ConversationOptions = ConversationOptions.default()
    val extractDataState = LiveValue<ExtractData>()
    var autoRefreshEnabled = true
    val conversationState = LiveValue<Conversation>()
    var refreshable = true
    /**
     * Holds the thread's comment id from the arguments, not the conversation id, which comes from
     * currentConversationId(); it stays empty until initialize.
     */
    var conversationId: String = ""

    /**
     * Builds an ordered label-to-action map, so insertion order is menu order. An owner gets Edit,
     * only when the config flag is exactly true, then Delete. Anyone else gets Report, then Mute
     * if the comment is mutable. A null config therefore never shows Edit.
     */
    fun getCommentMenuActions(context: Context, data: CommentMenuData): LinkedHashMap<String, () -> Unit> {
        val map = LinkedHashMap<String, () -> Unit>()
        val localizedContext = LocalizedContext.wrap(context)
        if (data.isOwner) {
            if (configState.getValue()?.conversationConfig?.showCommentEditOption == true) {
                map[localizedContext.getString(R.string.landazo_core_edit)] = EditCommentAction(this, data)
            }
            map[localizedContext.getString(R.string.landazo_core_delete)] =
                DeleteCommentAction(this, localizedContext, data)
        } else {
            map[localizedContext.getString(R.string.landazo_core_report)] =
                ReportCommentAction(context, localizedContext, data, this)
            if (data.isMutable) {
                map[localizedContext.getString(R.string.landazo_core_mute)] =
                    MuteCommentAction(localizedContext, context, data, this)
            }
        }
        return map
    }

    /**
     * Requests newest-first with up to five children, focused on the stored comment id. The result
     * goes to ConversationSuccessLambda and failures go to ErrorLambda.
     */
    fun loadConversation() {
        val params = GetConversationUseCase.Params(
            currentConversationId(),
            sortOption = OWConversationSortOption.NEWEST,
            messageId = conversationId,
            childCount = 5
        )
        executeRequest(
            ConversationDataContinuation(this, params, true, null),
            ErrorLambda(this),
            ConversationSuccessLambda(this)
        )
    }

    /**
     * The order matters: options and conversationId must be set before loadConversation reads
     * them.
     */
    fun initialize(args: CommentThreadFragment.Arguments, owner: LifecycleOwnerType) {
        conversationOptions = args.conversationOptions
        conversationId = args.commentId
        val postId = args.postId
        setPostId(postId)

        this.loadConversation()

        val holder = comments
        val details = commentRepository.getConversationState(
            currentConversationId(),
            true
        )
        // The state is fetched and removed as a source before being fetched and added again. If
        // the repository returns the same holder for the same id, calling initialize twice leaves
        // a single observer on it.
        holder.removeSource(details)

        val source = commentRepository.getConversationState(currentConversationId(), true)
        holder.addSource(source, FunctionObserver(CommentsObserverCallback(this, holder)))

        // Login changes are observed only while the given lifecycle owner is active, through
        // LoginStateCallback.
        loginState.observe(owner, FunctionObserver(LoginStateCallback(this)))
    }

    /**
     * FullScreen opens the full creation screen; Compact and Floating both open the sheet
     * destination.
     */
    fun openCommentCreation(arguments: CommentCreationArguments) {
        when (conversationOptions.commentCreationStyle) {
            CommentCreationStyle.FullScreen -> navigate(CommentNavDestination.CommentCreation(arguments))
            CommentCreationStyle.Compact, CommentCreationStyle.Floating ->
                navigate(CommentNavDestination.CommentCreationSheet(arguments))
        }
    }

    /**
     * Returns null until labelsConfigState has a value; otherwise the service picks the config for
     * these labels.
     */
    fun getCommentLabelConfig(labels: CommentLabels): CommentLabelConfig? {
        val config = labelsConfigState.getValue() ?: return null
        return commentLabelsService.findLabelConfig(config, labels)
    }

    /**
     * Before any state is published, these fall back to the default bar config and to comments
     * disabled.
     */
    fun getTheme(): CommentBarConfig = themeState.getValue() ?: CommentBarConfig.default()
    fun isCommentsEnabled(): Boolean = commentsEnabledState.getValue() ?: false

    /**
     * HandleComment events are dispatched by action type and then return. OnReplyClicked opens
     * reply creation. Back, refresh/retry, menu-closed and customize-view events are handled last.
     */
    fun handleUiEvent(e: ViewEvent) {
        if (e is ViewEvent.HandleComment) {
            val commentAction = e.commentsAction
            val rank = commentAction.comment.rank
            val currentUserRank = rank?.rankedByCurrentUser

            // A "view more replies" row acts on behalf of its parent comment; a missing parent
            // throws here.
            val comment = if (commentAction.comment.isViewMoreRepliesType) {
                commentAction.comment.parent!!
            } else {
                e.commentsAction.comment
            }

            when (commentAction.commentsActionType) {
                CommentsActionType.CLICK_ON_URL -> {
                    val url = commentAction.payload as? String
                    url?.let {
                        urlClickEvent.setValue(OneShotValue(it))
                    }
                }

                CommentsActionType.RANK_LIKE, CommentsActionType.RANK_DISLIKE -> {
                    // The operation is derived from the user's existing rank and the pressed
                    // button; a null operation means nothing is done.
                    val operation =
                        RankOperation.getUserRankOperation(
                            currentUserRank,
                            commentAction.commentsActionType
                        )
                    if (operation != null) {
                        val context = e.context
                        val themeParams = e.themeParams
                        // only a user known to be unregistered has to log in first
                        val isSignedIn = refreshable || currentUser.getValue()?.registered != false
                        if (isSignedIn) {
                            launchCoroutine(RankCommentCoroutine(this, operation, comment, null))
                        } else {
                            // After login is started, the thread is reloaded and the expanded-text
                            // state is dropped, so the rank is not applied in this path.
                            startLogin(context, themeParams)
                            loadConversation()
                            minimizedTexts.clear()
                        }
                    }
                }

                CommentsActionType.READ_MORE -> {
                    comment.textMinimized = false
                    minimizedTexts[comment.id] = TextMinimizedState.Maximized
                }

                CommentsActionType.CALL_USER_AVATAR -> {
                    // Avatar clicks pass true and name clicks pass false as the last argument;
                    // both first run UserCheckCoroutine with the comment author's id.
                    val callback = OpenUserProfileAction(e.context, e.themeParams, comment, this, true)
                    launchCoroutine(UserCheckCoroutine(this, callback, comment.userId, null))
                }

                CommentsActionType.CALL_USER_NAME -> {
                    val callback = OpenUserProfileAction(e.context, e.themeParams, comment, this, false)
                    launchCoroutine(UserCheckCoroutine(this, callback, comment.userId, null))
                }

                CommentsActionType.CALL_MENU -> {
                    // The menu click is tracked before the user check, which then shows the menu
                    // through ShowCommentMenuAction.
                    trackEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLICKED, comment)
                    val owner = comment.userId
                    launchCoroutine(
                        UserCheckCoroutine(this, ShowCommentMenuAction(comment, this), owner, null)
                    )
                }

                CommentsActionType.COPY_MESSAGE_TEXT -> {
                    val content = comment.content.firstOrNull()
                    val text = content?.text
                    // Only the first content block is copied, and only when its text is non-blank;
                    // requireNotNull gives the smart cast.
                    if (text.isNullOrBlank().not()) {
                        requireNotNull(text)
                        ClipboardUtils.copy(
                            e.context,
                            text
                        )
                    }
                }

                CommentsActionType.SHOW_MORE_REPLIES -> {
                    val remaining = comment.let { c ->
                        c.alreadyLoadedCommentRepliesSize - c.repliesShownAmount
                    }
                    // For example, with 8 replies loaded and 3 shown, remaining is 5. With
                    // repliesCount 20, toShow is min(5, 17) = 5, so the loaded replies are shown.
                    // With only 5 loaded, remaining is 2 < 5 and a new page is fetched.
                    val toShow = minOf(5, comment.repliesCount - comment.repliesShownAmount)
                    val hasEnoughLoaded = remaining >= toShow

                    if (hasEnoughLoaded) {
                        launchCoroutine(ShowLoadedRepliesCoroutine(this, comment, null))
                    } else {
                        // The first page of replies starts at offset 0; later pages continue from
                        // the comment's stored offset.
                        val offset = if (comment.repliesShownAmount > 0) {
                            comment.offset
                        } else {
                            0
                        }
                        val commentId = comment.id
                        val data = GetConversationUseCase.Params(
                            currentConversationId(),
                            offset,
                            sortOption = OWConversationSortOption.NEWEST,
                            commentId = commentId,
                            countPerPage = 5,
                            hiddenParentStatus = true
                        )
                        executeRequest(
                            ConversationDataContinuation(this, data, false, null),
                            ErrorLambda(this),
                            ConversationSuccessLambda(this)
                        )
                        // Launched alongside the page request for this comment and its parent id.
                        launchCoroutine(RepliesRequestedCoroutine(this, comment.id, comment.parentId, null))
                    }
                }

                CommentsActionType.HIDE_REPLIES -> {
                    launchCoroutine(HideRepliesCoroutine(this, comment, null))
                }

                CommentsActionType.SHOW_REJECTED_INFO,
                CommentsActionType.SHOW_PENDING_INFO -> {
                    // Rejected and pending comments both open the clarity screen, which receives
                    // the comment id and status.
                    navigate(
                        CommentNavDestination.CommentClarity(
                            CommentClarityFragment.Arguments(
                                currentConversationId(),
                                conversationOptions,
                                commentId = comment.id,
                                status = comment.status
                            )
                        )
                    )
                }

                CommentsActionType.MARK_AS_VIEWED -> {
                    launchCoroutine(MarkAsViewedCoroutine(this, comment.id, null))
                }

                CommentsActionType.SHARE -> {
                    launchCoroutine(ShareCommentCoroutine(this, comment, null))
                }

                CommentsActionType.TEXT_CONTENT_CLICK -> {
                    val content = commentAction.payload as? Content
                    // isUserMention can be true only when content is non-null. Only mentions with
                    // a user id open a profile, always with isOwner false.
                    val isUserMention = content?.type == ContentType.USER_MENTION

                    if (isUserMention) {
                        val contentId = content!!.userId
                        if (contentId != null) {
                            openUserProfile(e.context, contentId, e.themeParams, false)
                        }
                    }
                }

                else -> {}
            }
            return
        }
        // Builds reply info and opens comment creation as a thread reply, then runs
        // ReplyClickedCoroutine.
        if (e is ViewEvent.OnReplyClicked) {
            val comment = e.comment
            val hasParentId = !comment.parentId.isNullOrEmpty()

            // For a top-level comment A at depth 0 with no root, the reply has root A, a null
            // parent id and depth 1. Replying to a nested comment sets its own id as the parent.
            val rootCommentId = comment.rootComment ?: comment.id
            // Empty until conversationState has been published.
            val conversationIdVal = conversationState.getValue()?.conversationId.orEmpty()

            val authorDisplayName = comment.commentUser?.displayName
                ?: resourceProvider.getString(R.string.landazo_core_unknown_name)

            val composeText = comment.content.firstOrNull()?.text.orEmpty()

            val parentIdForReply = if (hasParentId) {
                comment.id
            } else {
                null
            }
            val info = ReplyCommentInfo(
                rootCommentId,
                conversationIdVal,
                authorDisplayName,
                composeText,
                parentIdForReply,
                comment.depth + 1
            )
            openCommentCreation(
                CommentCreationArguments(
                    conversationId = currentConversationId(),
                    conversationOptions = conversationOptions,
                    actionType = UserActionEventType.REPLY_COMMENT,
                    replyCommentInfo = info,
                    isThread = true
                )
            )
            launchCoroutine(ReplyClickedCoroutine(this, info, null))
        } else {
            // Back returns immediately. Refresh and retry both reload and reset the expanded
            // texts.
            if (e == ViewEvent.OnBackClicked) { this.onBackClicked(); return }
            if (e is ViewEvent.OnConversationRefresh || e is ViewEvent.OnConversationRetry) {
                loadConversation()
                minimizedTexts.clear()
            } else if (e is ViewEvent.OnCommentMenuClosed) {
                trackEvent(AnalyticsEventType.MESSAGE_CONTEXT_MENU_CLOSED, e.comment)
            } else if (e is ViewEvent.CustomizeView) {
                customizeViewUseCase.trackView(e.view, e.type)
            }
        }
    }

    /**
     * Fire-and-forget: tracking runs in its own coroutine and the caller does not wait for it.
     */
    fun trackEvent(event: AnalyticsEventType, comment: Comment) {
        launchCoroutine(TrackEventCoroutine(this, event, comment, null))
    }

    /**
     * Builds web SDK profile params from the stored spot id, the current conversation id, the
     * target user id and the theme mode, then opens the profile in a coroutine.
     */
    fun openUserProfile(
        context: Context,
        userId: String,
        themeParams: LandaZoThemeParams,
        isOwner: Boolean
    ) {
        val spotId = preferencesProvider.getSpotId()
        val conversationId = currentConversationId()
        val themeMode = themeParams.themeMode
        // the result of this lookup is not used
        additionalConfigurationProvider.isEnabled(AdditionalConfiguration.SUPPRESS_FINMB_FILTER)
        val params = WebSdkProvider.Params(
            spotId,
            conversationId,
            userId,
            themeMode
        )
        launchCoroutine(OpenProfileCoroutine(isOwner, this, params, context, null))
    }

    /**
     * Only an error response needs further handling here, and it is reported through
     * LoginErrorCoroutine.
     */
    fun startLogin(context: Context, themeParams: LandaZoThemeParams) {
        val conversationId = currentConversationId()
        val response = startLoginUseCase.execute(context, conversationId, themeParams)
        if (response is LandaZoResponse.Error) {
            launchCoroutine(LoginErrorCoroutine(this, response, null))
        }
    }

    /**
     * Null until a config has produced overrides for the current language.
     */
    fun getTranslationTextOverrides(): Map<TranslationTextOverrides, String>? = translationOverrides.getValue()

    /**
     * Adapts a lambda to ValueObserver. Equality and hashCode follow the wrapped function, so two
     * wrappers of the same lambda compare equal; get exposes the function for that comparison.
     */
    class FunctionObserver(val function: (Any?) -> Unit) : ValueObserver, ValueSupplier6 {
        override fun onChanged(value: Any?) { function(value) }
        override fun get(): Function<*> = function
        override fun equals(other: Any?): Boolean =
            (other is ValueObserver && other is ValueSupplier6 && function == other.get())
        override fun hashCode(): Int = function.hashCode()
    }
}
