/*
 * Drives a comment composer screen for new comments, replies and edits, exposed through LiveData
 * and a StateFlow that the UI observes. The UI calls initialize first and then sends every user
 * action through onUiEvent, which routes it to helper methods and background tasks. Config, user
 * and token streams from the base class are combined into derived values such as the post button
 * state, the subheader, comment labels, the GIF and image buttons, and the registration state.
 * Text, GIF and image content is held in contentList, which is also saved as a draft in shared
 * preferences. The companion object restores the loading, draft and error state when posting
 * fails.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.Editable
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.PermissionsProvider
import landaZo.core.R
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.appenum.UserRegistrationState
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.Config

open class CommentCreationViewModel2(
    val createCommentUseCase: CreateCommentUseCase,
    val resourceProvider: ResourceProvider,
    val startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    typingCommentUseCase: TypingCommentUseCase,
    val errorEventUseCase: ErrorEventUseCase,
    val customizeViewUseCase: CustomizeViewUseCase,
    val cloudinarySignUseCase: CloudinarySignUseCase,
    val getConnectedNetworksUseCase: GetConnectedNetworksUseCase,
    val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    val getUserMentionsUseCase: GetUserMentionsUseCase,
    val permissionsProvider: PermissionsProvider,
    val commentRepository: CommentRepository,
    getGiphyProviderUseCase: GetGiphyProviderUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase
) : BaseViewModel(
    getConfigUseCase = getConfigUseCase,
    sharedPreferencesProvider = sharedPreferencesProvider,
    authorizationRepository = authorizationRepository,
    dispatchers = dispatchers,
    resourceProvider = resourceProvider
), CommentCreationInputs,
    CommentCreationOutputs {

    /**
     * Reply target, set in initialize; showHeaderLiveData, replyMessageLiveData and
     * subheaderTextLiveData read it whenever their sources emit, so it must be set before those
     * sources change.
     */
    var replyCommentInfo: ReplyCommentInfo? = null
    /**
     * Set at most once by setupEditCommentInfo; it is passed to the text parser and used by
     * isRootCommentLiveData to look up the edited comment.
     */
    var editCommentInfo: EditCommentInfo? = null
    /**
     * Copied from the config's init section in onConfigLoaded; when true, a registered user is
     * reported through registeredWithSsoLiveData instead of userStateChangedLiveData.
     */
    var ssoEnabled: Boolean = false
    /**
     * Also copied from config init; when true, guests must log in before posting, and
     * onCommentInputChanged keeps the post button enabled so that a tap starts the login flow.
     */
    var policyForceRegister: Boolean = false
    var isLoginFlowInProgress: Boolean = false
    /**
     * Id of the most recent image upload, replaced on each ImageSelected event.
     */
    var imageUploadId: String? = null
    var selectedLabelIds: List<String>? = null
    /**
     * Running mention lookup; clearUserMentions cancels it before emptying the suggestion list.
     */
    var userMentionsJob: Job? = null

    /**
     * Both views return this same instance, so callers reach the same object through either
     * interface.
     */
    final override val inputs: CommentCreationInputs = this

    final override val outputs: CommentCreationViewModel2 = this

    val isPostButtonEnabledLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData(false)
    val userActionLiveData = MutableLiveData<UserActionEventType>()
    /**
     * Current structured content of the comment (text, mentions and at most one image or GIF); it
     * is replaced on each parse and saved as the draft after every change.
     */
    var contentList: MutableList<Content> = ArrayList()
    val commentTextLiveData = MutableLiveData("")
    val leaveScreenEventLiveData = MutableLiveData<SingleEvent<Unit>>()
    val showDialogEventLiveData = MutableLiveData<SingleEvent<ConversationDialogData>>()
    val autoPlayMoviesEnabledLiveData = MutableLiveData<Boolean>()
    val createCommentInfoLiveData = MutableLiveData<CreateCommentInfo>()
    val conversationOptionsLiveData = MutableLiveData(ConversationOptions.default())
    val selectedGifLiveData = MutableLiveData<GiphyMedia>()
    val commentHintLiveData = MutableLiveData<String>()
    val editedCommentLiveData = MutableLiveData<Comment>()
    val editCommentInfoLiveData = MutableLiveData<EditCommentInfo>()
    val errorMessageResLiveData = MutableLiveData<Int>()
    val postedCommentLiveData = MutableLiveData<Comment>()
    val postButtonTextLiveData = MutableLiveData<String>()
    val userStateChangedLiveData = MutableLiveData<Unit>()
    val registeredWithSsoLiveData = MutableLiveData<Unit>()
    val giphyRatingLiveData = MutableLiveData<GiphyRating>()
    val imageUploadingLiveData = MutableLiveData<Boolean>()
    val showUserInfoLiveData = MutableLiveData<Boolean>()
    val commentPostedLiveData = MutableLiveData<Boolean>()

    /**
     * Mention suggestions; the list element type is Any, so consumers must cast the entries.
     */
    val userMentionsStateFlow = MutableStateFlow<List<Any>>(emptyList())
    val userMentions: StateFlow<List<Any>> = userMentionsStateFlow.asStateFlow()
    val initialContentLiveData = MutableLiveData<List<Content>>(emptyList())
    val initialContent: MutableLiveData<List<Content>> = initialContentLiveData

    /**
     * Posts the article section from the conversation options, or "default" when it has none;
     * commentLabelsConfigLiveData may also post "default" back into this source.
     */
    val articleSectionLiveData: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(conversationOptionsLiveData) { options ->
            val articleSection = options?.articleSection
            if (articleSection != null) {
                postValue(articleSection)
            } else {
                postValue("default")
            }
        }
    }

    /**
     * Emits the character limit only when the config enables the counter; otherwise it never
     * emits, so it stays null.
     */
    val commentCounterLimitLiveData: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(configLiveData) { config ->
            val mobileSdk = config.mobileSdk
            if (mobileSdk != null && mobileSdk.shouldShowCommentCounter) {
                postValue(mobileSdk.commentCounterCharactersLimit)
            }
        }
    }

    /**
     * Formats length over limit, for example a limit of 500 and the text "hello" give "5/500";
     * with no limit the result is null.
     */
    val commentCounterTextLiveData: CombinedLiveData<Int, String, String> =
        CombinedLiveData(commentCounterLimitLiveData, commentTextLiveData) { limit, currentText ->
            limit?.let { "${currentText?.length ?: 0}/$it" }
        }

    /**
     * Once a limit arrives, the counter is shown.
     */
    val showCommentCounterLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(commentCounterLimitLiveData) { limit ->
            postValue(limit != null)
        }
    }

    /**
     * Produces the labels config for the current section, but only when both the section and the
     * config are present and the config enables comment labels.
     */
    val commentLabelsConfigLiveData: CombinedLiveData<String, Config, CommentLabelsConfig> =
        CombinedLiveData(articleSectionLiveData, configLiveData) { articleSection, config ->
            var labelsConfig: CommentLabelsConfig? = null
            if (articleSection != null && config != null) {
                val shared = config.shared
                if (shared != null && shared.commentLabelsEnabled) {
                    // Unknown sections fall back to the default labels section
                    if (!shared.commentLabelsConfig.containsKey(articleSection) && articleSection != "default") {
                        articleSectionLiveData.postValue("default")
                    }
                    // On the pass where an unknown section is found, this lookup gives null; the
                    // "default" value posted above feeds back through articleSectionLiveData and
                    // triggers a new lookup.
                    labelsConfig = shared.commentLabelsConfig[articleSection]
                }
            }
            labelsConfig
        }

    /**
     * Forwards only non-null configs, so the labels view keeps its last config instead of being
     * cleared.
     */
    val commentLabelsLiveData: MediatorLiveData<CommentLabelsConfig> = MediatorLiveData<CommentLabelsConfig>().apply {
        addSource(commentLabelsConfigLiveData) { labelsConfig ->
            if (labelsConfig != null) {
                value = labelsConfig
            }
        }
    }

    /**
     * The provider is recomputed from the use case on each config emission; the config value
     * itself is ignored.
     */
    val giphyProviderLiveData: MediatorLiveData<GiphyProvider> = MediatorLiveData<GiphyProvider>().apply {
        addSource(configLiveData) { _ ->
            value = getGiphyProviderUseCase.invoke()
        }
    }

    val isGifButtonEnabledLiveData: CombinedLiveData<GiphyProvider, Config, Boolean> =
        CombinedLiveData(giphyProviderLiveData, configLiveData) { giphyProvider, config ->
            val mobileSdk = config?.mobileSdk
            // The button is enabled only when a provider exists and the mobile SDK config allows
            // GIF posting.
            if (mobileSdk != null && giphyProvider != null) mobileSdk.isPostGifEnabled else false
        }

    val showHeaderLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(conversationOptionsLiveData) { options ->
            if (options.commentCreationStyle == CommentCreationStyle.Floating && replyCommentInfo == null) {
                postValue(false)
            } else {
                postValue(true)
            }
        }
    }

    val disableImageUploadLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(configLiveData) { config ->
            val context = resourceProvider.context
            // Reads the permissions declared in this app's manifest; when none are declared,
            // requestedPermissions is null and the empty array makes every required permission
            // count as missing.
            val requestedPermissions = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions ?: emptyArray()
            // Image upload is disabled when a required permission is not declared in the manifest
            val missingPermission = ImageUploadPermissions.permissions.any { permission ->
                permission !in requestedPermissions
            }
            // Upload is also disabled when the conversation config asks for it; a missing
            // conversation config does not disable it by itself.
            value = missingPermission || config.conversationConfig?.disableImageUploadButton == true
        }
    }

    val disableOnlineDotIndicatorLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(configLiveData) { config ->
            value = config.conversationConfig?.disableOnlineDotIndicator ?: false
        }
    }

    /**
     * Derives the registration state from the user and the token refresh flag, then posts matching
     * UI updates as a side effect on each recomputation.
     */
    val userRegistrationStateLiveData: CombinedLiveData<User, Boolean, Pair<User?, UserRegistrationState>> =
        CombinedLiveData(userLiveData, tokenRefreshedLiveData) { currentUser, tokenRefreshed ->
            val state =
                when {
                    // A registered user wins over every other check, whatever the token flag says.
                    currentUser?.registered == true -> UserRegistrationState.REGISTERED
                    // Example: an unregistered user, tokenRefreshed false and an empty saved
                    // nickname give GUEST_CAN_POST_WITH_NICKNAME; the same case with a saved
                    // nickname gives GUEST_CAN_POST; tokenRefreshed true or null gives
                    // GUEST_NOT_ALLOW_POST.
                    tokenRefreshed == false && sharedPreferencesProvider.getNickname().isEmpty() ->
                        UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME
                    tokenRefreshed == false && sharedPreferencesProvider.getNickname().isNotEmpty() ->
                        UserRegistrationState.GUEST_CAN_POST
                    else -> UserRegistrationState.GUEST_NOT_ALLOW_POST
                }
            when (state) {
                UserRegistrationState.GUEST_CAN_POST_WITH_NICKNAME -> {
                    userStateChangedLiveData.postValue(Unit)
                    // The post button label depends on the current action, so an edit shows the
                    // update text and every other action shows the post text.
                    postButtonTextLiveData.postValue(getPostButtonText(userActionLiveData.value))
                    showUserInfoLiveData.postValue(false)
                }
                UserRegistrationState.GUEST_NOT_ALLOW_POST -> {
                    userStateChangedLiveData.postValue(Unit)
                    postButtonTextLiveData.postValue(resourceProvider.getString(R.string.landazo_core_log_in_to_post))
                    showUserInfoLiveData.postValue(false)
                }
                UserRegistrationState.GUEST_CAN_POST -> {
                    userStateChangedLiveData.postValue(Unit)
                    showUserInfoLiveData.postValue(true)
                    postButtonTextLiveData.postValue(getPostButtonText(userActionLiveData.value))
                }
                UserRegistrationState.REGISTERED -> {
                    // With SSO on, a registered user triggers the SSO signal rather than the
                    // general state change signal.
                    if (ssoEnabled) registeredWithSsoLiveData.postValue(Unit)
                    else userStateChangedLiveData.postValue(Unit)
                    showUserInfoLiveData.postValue(true)
                    postButtonTextLiveData.postValue(getPostButtonText(userActionLiveData.value))
                }
            }
            // Every state clears the loading flag, which ends any loading that waited for the user
            // state.
            isLoadingLiveData.postValue(false)
            currentUser to state
        }

    /**
     * Tells whether the composer is writing a top-level comment; floating style always yields
     * false.
     */
    val isRootCommentLiveData: CombinedLiveData<UserActionEventType, ConversationOptions, Boolean> =
        CombinedLiveData(userActionLiveData, conversationOptionsLiveData) { action, conversationOptions ->
            if (conversationOptions?.commentCreationStyle == CommentCreationStyle.Floating) {
                false
            } else {
                when (action) {
                    UserActionEventType.ADD_COMMENT -> true
                    UserActionEventType.REPLY_COMMENT -> false
                    UserActionEventType.EDIT_COMMENT -> {
                        // For edits, the answer comes from the stored comment; when it is not
                        // found, or no edit info is set, the result is null and
                        // articleInfoLiveData treats it as not root.
                        commentRepository
                            .getComment(editCommentInfo?.messageId ?: "")
                            ?.isRootComment
                    }
                    else -> false
                }
            }
        }

    /**
     * Starts as null and carries the article info only while the comment is a root comment, so
     * replies and edits of replies show no article header.
     */
    val articleInfoLiveData: MediatorLiveData<CreateCommentInfo?> = MediatorLiveData<CreateCommentInfo?>().also {
        it.value = null
        it.addSource(CombinedLiveData(createCommentInfoLiveData, isRootCommentLiveData) { info, isRootComment ->
            if (isRootComment == true) info else null
        }) { value ->
            it.postValue(value)
        }
    }

    val replyMessageLiveData: MediatorLiveData<String?> = MediatorLiveData<String?>().apply {
        // True only when a labels config exists and autoplay is explicitly disabled.
        val labelsShownLiveData = CombinedLiveData(commentLabelsConfigLiveData, autoPlayMoviesEnabledLiveData) { labelsConfig, enabled ->
            labelsConfig != null && enabled == false
        }
        addSource(labelsShownLiveData) { labelsShown ->
            if (labelsShown == false) {
                // The reply quote is posted only when a reply target with a message exists;
                // otherwise the previous value stays.
                replyCommentInfo?.replyMessage?.let { postValue(it) }
            } else {
                postValue(null)
            }
        }
    }

    /**
     * Recomputed when the article info changes, picking the subheader text from the current action
     * as it is at that moment.
     */
    val subheaderTextLiveData: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(articleInfoLiveData) { info ->
            val haveArticleInfo = info != null
            val title = when (userActionLiveData.value) {
                UserActionEventType.ADD_COMMENT -> {
                    // A new comment with article info reads as commenting on the article; without
                    // it, the text is the plain add comment text.
                    if (haveArticleInfo) {
                        resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_commenting_on)
                    } else {
                        resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_add_comment)
                    }
                }
                UserActionEventType.EDIT_COMMENT -> {
                    val reply = replyCommentInfo
                    // Editing a reply names the original author; when the name is missing, the
                    // title is null and nothing is posted.
                    if (reply != null) {
                        reply.commentCreatorName?.let {
                            resourceProvider.getFormattedString(
                                R.string.landazo_core_comment_creation_subheader_edit_reply, it
                            )
                        }
                    } else {
                        resourceProvider.getString(R.string.landazo_core_comment_creation_subheader_edit_comment)
                    }
                }
                else -> {
                    // Every other action, including replies, uses the reply target's author name
                    // and posts nothing when there is none.
                    replyCommentInfo?.commentCreatorName?.let {
                        resourceProvider.getFormattedString(
                            R.string.landazo_core_comment_creation_subheader_reply, it
                        )
                    }
                }
            }
            title?.let { postValue(title) }
        }
    }

    /**
     * Works out whether the post button is enabled from the input state, the labels rules, media,
     * upload progress, registration and the forced-registration policy.
     */
    final override fun onCommentInputChanged(contentLength: Int, anonymousId: String, text: String) {
        val labelsConfig = commentLabelsConfigLiveData.value
        val minSelected = labelsConfig?.minSelected
        val labelsValid = !(labelsConfig != null && minSelected != null && contentLength < minSelected)
        val hasNickname = hasText(text)
        // An image or GIF counts as content, so a comment with only media can still be posted.
        val hasMedia = contentList.any {
            it.type == ContentType.IMAGE || it.type == ContentType.ANIMATION
        }
        // Posting needs a non-blank anonymousId or some media, and then valid labels and no upload
        // in progress; a null upload flag counts as not uploading.
        val canPost = if (!hasText(anonymousId.trim()) && !hasMedia) {
            false
        } else {
            labelsValid && (imageUploadingLiveData.value == false || imageUploadingLiveData.value == null)
        }
        // Three cases enable the button: a guest under forced registration, so that a tap leads to
        // login; a registered user who can post; or a guest who can post, is not forced to
        // register and has non-empty text.
        isPostButtonEnabledLiveData.postValue(
            (!isUserRegistered() && policyForceRegister) ||
                    (isUserRegistered() && canPost) ||
                    (!isUserRegistered() && !policyForceRegister && canPost && hasNickname)
        )
    }

    /**
     * Must be called before any UI event, since it sets the post, the action, the reply and edit
     * targets and the options that the derived values read.
     */
    final override fun initialize(
        commentCreationArguments: CommentCreationArguments,
        createCommentInfo: CreateCommentInfo?,
        autoPlayMoviesEnabled: Boolean
    ) {
        setPostId(commentCreationArguments.postId)
        autoPlayMoviesEnabledLiveData.postValue(autoPlayMoviesEnabled)
        this.replyCommentInfo = commentCreationArguments.replyCommentInfo
        // Set with setValue rather than postValue so that the check below and getPostButtonText
        // read the new action at once; this requires calling from the main thread.
        userActionLiveData.value = commentCreationArguments.userAction
        // Runs after the action is set and loads either the edit content or the saved draft into
        // contentList.
        setupEditCommentInfo(commentCreationArguments.editCommentInfo)
        val articleTitle = createCommentInfo?.articleTitle
        // Article info is kept only when both the title and the image URL are present; otherwise
        // null is posted, which hides the article header.
        if (articleTitle != null && createCommentInfo.articleImageUrl != null) {
            createCommentInfoLiveData.postValue(createCommentInfo)
        } else {
            createCommentInfoLiveData.postValue(null)
        }
        conversationOptionsLiveData.postValue(commentCreationArguments.conversationOptions)

        if (userActionLiveData.value == UserActionEventType.EDIT_COMMENT && commentCreationArguments.editCommentInfo != null) {
            editCommentInfoLiveData.postValue(commentCreationArguments.editCommentInfo)
        }

        if (commentCreationArguments.userAction == UserActionEventType.REPLY_COMMENT) {
            commentHintLiveData.postValue(resourceProvider.getString(R.string.landazo_core_type_your_reply))
        }
        // Starts the background task that gets the comment creation token.
        launchSuspend(GetCommentCreationTokenTask(this))
    }

    fun getPostButtonText(userActionEventType: UserActionEventType?): String {
        return if (userActionEventType == UserActionEventType.EDIT_COMMENT) {
            resourceProvider.getString(R.string.landazo_core_update)
        } else {
            resourceProvider.getString(R.string.landazo_core_post)
        }
    }

    /**
     * Delegates the check to the permissions provider for the given activity.
     */
    fun hasCameraPermission(activity: FragmentActivity): Boolean {
        return permissionsProvider.hasPermission(activity)
    }

    fun isUserRegistered(): Boolean {
        // Reads the latest combined state; before the first emission the value is null, so the
        // user counts as not registered.
        return userRegistrationStateLiveData.value?.second == UserRegistrationState.REGISTERED
    }

    /**
     * On each keystroke: publishes the text for the counter, reparses content, looks for a mention
     * query at the cursor and saves the draft.
     */
    fun onTextChanged(inputText: Editable, cursorPosition: Int) {
        commentTextLiveData.postValue(inputText.toString())
        contentList = CommentTextParser.parseContent(inputText, contentList, editCommentInfo)
        CommentTextParser.detectMention(inputText, cursorPosition, MentionQueryHandler(this), MentionClearHandler(this))
        sharedPreferencesProvider.saveDraftContent(contentList)
    }

    fun onBackPressed() {
        // When editing, the content and the stored draft are cleared on exit, so the edited text
        // is not kept as a draft.
        if (userActionLiveData.value == UserActionEventType.EDIT_COMMENT) {
            contentList.clear()
            sharedPreferencesProvider.saveDraftContent(null)
        }
        // An independent view reports the close to the host through the callback; otherwise the
        // screen closes itself.
        if (conversationOptionsLiveData.value?.viewableMode?.isIndependent == true) {
            viewActionCallbackUseCase.invoke(ViewActionType.CloseClicked, ViewSourceType.CREATE_COMMENT)
        } else {
            closeScreen()
        }
    }

    /**
     * Starts the login UI; if the call fails, it shows a message picked by the error type and
     * reports an error event in the background.
     */
    fun startLoginUIFlow(activityContext: Context, themeParams: LandaZoThemeParams) {
        val postId = getCurrentPostId()
        val response = startLoginUIFlowUseCase.invoke(activityContext, postId, themeParams)
        if (response is LandaZoResponse.Error) {
            errorMessageResLiveData.postValue(
                if (response.error is GuestUnableToPostException) {
                    R.string.landazo_core_guest_unable_post_comment
                } else {
                    R.string.landazo_core_unable_post_comment
                }
            )
            launchSuspend {
                val errorEvent: ErrorEvent = getErrorEventCreator().create(response.error.toString())
                errorEventUseCase.invoke(getCurrentPostId(), errorEvent)
            }
        }
    }

    fun updateContent(inputText: Editable) {
        contentList = CommentTextParser.parseContent(inputText, contentList, editCommentInfo)
        sharedPreferencesProvider.saveDraftContent(contentList)
    }

    /**
     * Cancels any running lookup first, so a late result cannot refill the list after it is
     * cleared.
     */
    fun clearUserMentions() {
        userMentionsJob?.cancel(null)
        userMentionsStateFlow.value = emptyList()
    }

    open fun onLoginSuccessFlowCompleted() {
        isLoginFlowInProgress = false
    }

    /**
     * Takes the edit info only when none is set yet and a non-null one is given; every other call
     * loads the saved draft into contentList instead.
     */
    fun setupEditCommentInfo(editCommentInfo: EditCommentInfo?) {
        if (this.editCommentInfo == null && editCommentInfo != null) {
            this.editCommentInfo = editCommentInfo
            // Content is loaded from the stored comment when the edit info arrives without it
            if (editCommentInfo.content.isEmpty()) {
                // If the stored comment is not found, editCommentInfo becomes null again, and the
                // content list below starts empty.
                val comment = commentRepository.getComment(editCommentInfo.messageId)
                this.editCommentInfo = comment?.let {
                    EditCommentInfo(it.labels, it.content, it.id)
                }
            }
            val list: MutableList<Content> = this.editCommentInfo?.content?.toMutableList() ?: ArrayList()
            contentList = list
            // Set with setValue, so the UI sees the starting content at once; this also requires
            // the main thread.
            initialContentLiveData.value = list
        } else {
            contentList = sharedPreferencesProvider.getDraftContent().toMutableList()
            initialContentLiveData.value = contentList
        }
    }

    final override fun onUiEvent(uiEvent: CommentCreationUIEvent) {
        when (uiEvent) {
            is CommentCreationUIEvent.LoginClicked -> {
                val data = uiEvent.context
                val themeParams = uiEvent.themeParams
                startLoginUIFlow(data, themeParams)
            }
            CommentCreationUIEvent.BackPressed -> {
                onBackPressed()
            }
            is CommentCreationUIEvent.LabelsSelected -> {
                selectedLabelIds = uiEvent.labelIds
            }
            is CommentCreationUIEvent.PostClicked -> {
                // A guest is sent to login when they gave no nickname or registration is forced,
                // and a pending-login task is started; otherwise the comment is posted.
                if (!isUserRegistered() && (!hasText(uiEvent.nickname) || policyForceRegister)) {
                    startLoginUIFlow(uiEvent.context, uiEvent.themeParams)
                    launchSuspend(PendingLoginTask(this))
                } else {
                    val nickname = uiEvent.nickname
                    nickname?.let {
                        // A given nickname is saved before posting, which lets later guest states
                        // find it through getNickname.
                        sharedPreferencesProvider.setNickname(it)
                    }
                    val packageName = uiEvent.context.packageName
                    val button = uiEvent.notifyOnPost
                    executeUseCase(
                        PostCommentTask(this, packageName, button),
                        PostCommentSuccessHandler(this),
                        PostCommentErrorHandler(this)
                    )
                }
            }
            CommentCreationUIEvent.GiphyClicked -> {
                val config = configLiveData.value?.init?.giphyLevel
                // Maps the config's Giphy level to a rating; an unknown or missing level falls
                // back to PG13.
                val data =
                    when (config) {
                        "G" -> GiphyRating.G
                        "PG" -> GiphyRating.PG
                        "PG13" -> GiphyRating.PG13
                        "R" -> GiphyRating.R
                        "Y" -> GiphyRating.Y
                        else -> GiphyRating.PG13
                    }
                giphyRatingLiveData.value = data
            }

            is CommentCreationUIEvent.MentionInserted -> {
                val inputText = uiEvent.inputText
                updateContent(inputText)
                clearUserMentions()
            }
            is CommentCreationUIEvent.TextChanged -> {
                val inputText = uiEvent.inputText
                val cursorPosition = uiEvent.cursorPosition
                onTextChanged(inputText, cursorPosition)
            }
            CommentCreationUIEvent.ArticleHeaderClicked -> {
                if (conversationOptionsLiveData.value?.viewableMode?.isIndependent == true) {
                    viewActionCallbackUseCase.invoke(ViewActionType.ArticleHeaderPressed, ViewSourceType.CREATE_COMMENT)
                }
            }
            CommentCreationUIEvent.MentionsDismissed -> clearUserMentions()
            is CommentCreationUIEvent.LoginStateChanged -> {
                if (uiEvent.result == LoginResult.Success) onLoginSuccessFlowCompleted()
            }
            is CommentCreationUIEvent.CustomizeViewRequested -> {
                customizeViewUseCase.customize(uiEvent.view, uiEvent.viewType)
            }
            CommentCreationUIEvent.MediaRemoved -> {
                selectedGifLiveData.value = null
                // Removes every image and GIF entry and clears the upload flag, which re-enables
                // posting if it was waiting for an upload.
                contentList.removeAll { it.type == ContentType.IMAGE || it.type == ContentType.ANIMATION }
                imageUploadingLiveData.value = false
                sharedPreferencesProvider.saveDraftContent(
                    contentList
                )
            }

            is CommentCreationUIEvent.CameraPermissionRequested -> {
                val activity = uiEvent.activity
                permissionsProvider.requestPermission(activity)
            }
            is CommentCreationUIEvent.GifSelected -> {
                // A comment holds at most one media item, so any earlier image or GIF is removed
                // before the new GIF is added.
                contentList.removeAll { it.type == ContentType.IMAGE || it.type == ContentType.ANIMATION }
                val type = uiEvent.gif
                contentList.add(
                    Content(
                        contentId = type.id,
                        type = ContentType.ANIMATION,
                        originalUrl = type.original?.url,
                        originalWidth = type.original?.width,
                        originalHeight = type.original?.height,
                        url = type.preview?.url ?: type.original?.url,
                        gifPreviewWidth = type.preview?.width,
                        gifPreviewHeight = type.preview?.height
                    )
                )
                selectedGifLiveData.value = uiEvent.gif
                sharedPreferencesProvider.saveDraftContent(
                    contentList
                )
            }
            is CommentCreationUIEvent.ContentChanged -> {
                val inputText = uiEvent.inputText
                updateContent(inputText)
            }
            is CommentCreationUIEvent.CloseRequested -> {
                // Text of 10 or more characters asks for confirmation before leaving; shorter text
                // leaves at once and drops the draft.
                if (uiEvent.text.length >= 10) {
                    val message = resourceProvider.getString(R.string.landazo_core_are_you_sure_go_back)
                    val leaveText = resourceProvider.getString(R.string.landazo_core_leave_page)
                    val leaveAction = LeavePageAction(this)
                    val continueText = resourceProvider.getString(R.string.landazo_core_continue_writing)
                    showDialogEventLiveData.postValue(
                        SingleEvent(
                            ConversationDialogData(
                                description = message,
                                positiveButtonText = leaveText,
                                positiveButtonAction = leaveAction,
                                negativeButtonText = continueText
                            )
                        )
                    )
                } else {
                    leaveScreenEventLiveData.postValue(SingleEvent(Unit))
                    contentList.clear()
                    sharedPreferencesProvider.saveDraftContent(null)
                    // Runs after the draft is cleared, so its close path sees an empty content
                    // list.
                    onBackPressed()
                }
            }
            is CommentCreationUIEvent.ImageSelected -> {
                // Marks an upload as running at once, so onCommentInputChanged disables posting
                // until the flag is cleared.
                imageUploadingLiveData.postValue(true)
                val uploadId = UUID.randomUUID().toString()
                val data = uiEvent.bitmap
                val baos = ByteArrayOutputStream()
                // Encodes as JPEG at full quality, then Base64 with DEFAULT flags, which inserts
                // line breaks, under a JPEG data URI prefix.
                data.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val imageBytes = baos.toByteArray()
                val imageFormat = "data:image/jpeg;base64,"
                val image = imageFormat + Base64.encodeToString(imageBytes, Base64.DEFAULT)
                imageUploadId = uploadId
                launchSuspend(UploadImageTask(this, uploadId, image))
            }
        }
    }

    /**
     * Takes the SSO and forced-registration flags from the config's init section; when that
     * section is missing, the previous values stay.
     */
    final override fun onConfigLoaded(config: Config) {
        config.init?.let {
            ssoEnabled = it.ssoEnabled
            policyForceRegister = it.policyForceRegister
        }
    }

    companion object {
        @JvmStatic
        fun onCommentPostFailed(viewModel: CommentCreationViewModel2, error: Throwable) {
            viewModel.isLoadingLiveData.postValue(false)
            viewModel.sharedPreferencesProvider.saveDraftContent(viewModel.contentList)
            viewModel.errorMessageResLiveData.postValue(R.string.landazo_core_unable_post_comment)
            val message = error.message ?: ""
            // Failures from a missing internet connection are not logged, and a null error message
            // is logged as empty text.
            if (error !is NoInternetConnectionIOException) {
                Log.e("OpenWebSDK", message, error)
            }
        }
    }
}
