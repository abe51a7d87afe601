package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.MetaData
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.EditCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.domain.model.AdditionalCommentData
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.Content
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * Writing a comment, a reply or an edit: the screen's texts and states, @-mentions found through
 * the gateway, a chosen image uploaded (CloudinaryUploader), and the post through CommentRemoteDataSource
 * (createComment, or editComment for an edit).
 */
class CommentCreationViewModel internal constructor(
    private val api: CommentApi2,
    private val startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
) : BaseViewModel() {

    constructor() : this(commentsGatewayApi(CommentApi2::class.java), CoreComponentHolder.getComponent().startLoginUIFlowUseCase)

    private val remote = CommentRemoteDataSource(api)
    private val uploader = CloudinaryUploader(CoreComponentHolder.getComponent().commentRepositoryHolder.commentRepository)

    val inputs: CommentCreationViewModel get() = this
    val outputs: CommentCreationViewModel get() = this
    val store: CommentCreationViewModel get() = this

    private val context = CoreComponentHolder.getComponent().context
    val userPreferences = NicknamePreferences(context)

    private var postId = ""
    private var userAction = UserActionEventType.ADD_COMMENT
    private var replyCommentInfo: ReplyCommentInfo? = null
    private var editCommentInfo: EditCommentInfo? = null
    private var themeParams = LandaZoThemeParams()
    private var text = ""
    private var nickname = ""
    /** The uploaded image's content part, and the public id of the latest chosen image's upload. */
    private var image: ContentRemote? = null
    private var imageUploadId: String? = null
    private var labelsSection: String? = null
    private var selectedLabelIds: List<String> = emptyList()
    private var mentionJob: Job? = null
    private var typingJob: Job? = null

    val articleTitle = MutableLiveData<String>()
    val spotName = MutableLiveData<String>()
    val articlePreviewVisible = MutableLiveData(false)
    val articleImageVisible = MutableLiveData(false)
    val replyPreviewText = MutableLiveData<String>()
    val replyPreviewVisible = MutableLiveData(false)
    val commentHint = MutableLiveData<String>()
    val postButtonEnabled = MutableLiveData(false)
    val postButtonText = MutableLiveData<String>()
    val counterText = MutableLiveData<String>()
    val counterVisible = MutableLiveData(false)
    val nicknameInputVisible = MutableLiveData(false)
    val nicknameText = MutableLiveData<String>()
    val postProgressVisible = MutableLiveData(false)
    val imageProgressVisible = MutableLiveData(false)
    val gifUrl = MutableLiveData<String>()
    val cameraButtonVisible = MutableLiveData(false)
    val gifButtonVisible = MutableLiveData(false)
    val labelsVisible = MutableLiveData(false)
    /** The spot's labels for the article's section, which the screen's CommentLabelsContainer lists to pick. */
    val commentLabels = MutableLiveData<CommentLabelsConfig>()
    val subheaderText = MutableLiveData<String>()
    val subheaderVisible = MutableLiveData(false)
    val mentions = MutableLiveData<List<MentionData>>(emptyList())
    /** The user picked from the mentions list: the screen inserts it as a mention span (MentionInsertHandler). */
    val mentionPicked = MutableLiveData<MentionData>()
    /** The edited comment's content: the screen's text field shows its text with its mentions (SpannableEditText). */
    val editContent = MutableLiveData<List<Content>>()
    val mentionsVisible = MutableLiveData(false)
    val mentionsShadowVisible = MutableLiveData(false)
    val closeScreen = MutableLiveData<Unit>()
    val bottomSeparatorVisible = MutableLiveData(true)
    val bottomViewsVisible = MutableLiveData(true)
    val headerTitle = MutableLiveData<String>()
    val imageRemoved = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<String>()
    val commentInputEnabled = MutableLiveData(true)
    val openGallery = MutableLiveData<Unit>()
    val requestCameraPermission = MutableLiveData<Unit>()
    val toastMessages: SharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

    /** The screen's texts for the action in the args; below high density no article preview is given. */
    fun setup(args: CommentCreationArguments, createCommentInfo: CreateCommentInfo?, isBigScreen: Boolean) {
        applyArgs(args)
        articleTitle.value = createCommentInfo?.articleTitle.orEmpty()
        spotName.value = args.conversationOptions.articleSection.orEmpty()
        articlePreviewVisible.value = createCommentInfo != null && userAction == UserActionEventType.ADD_COMMENT && isBigScreen
        articleImageVisible.value = createCommentInfo?.articleImageUrl != null
        replyPreviewText.value = replyCommentInfo?.replyMessage.orEmpty()
        replyPreviewVisible.value = replyCommentInfo != null
        commentHint.value = context.getString(
            if (replyCommentInfo != null) R.string.landazo_core_type_your_reply else R.string.landazo_core_what_do_you_think
        )
        postButtonText.value = context.getString(if (editCommentInfo != null) R.string.landazo_core_edit else R.string.landazo_core_post)
        subheaderVisible.value = replyCommentInfo != null || editCommentInfo != null
        subheaderText.value = replyCommentInfo?.let {
            context.getString(R.string.landazo_core_comment_creation_subheader_reply, it.commentCreatorName)
        } ?: editCommentInfo?.let { context.getString(R.string.landazo_core_comment_creation_subheader_edit_comment) }.orEmpty()
        nickname = userPreferences.getNickname()
        nicknameInputVisible.value = nickname.isEmpty()
        editCommentInfo?.let { editContent.value = it.content }
        // The section's labels, an unknown section's the "default" ones, where the spot's config has labels on
        // (the held CommentCreationViewModel2's rule).
        val shared = CoreComponentHolder.getComponent().config?.shared?.takeIf { it.commentLabelsEnabled }
        val section = args.conversationOptions.articleSection?.takeIf { shared?.commentLabelsConfig?.containsKey(it) == true } ?: "default"
        shared?.commentLabelsConfig?.get(section)?.let { labelsSection = section; commentLabels.value = it; labelsVisible.value = true }
        // The camera button where the manifest declares the camera the screen asks for and the spot's config leaves
        // image upload on (the held CommentCreationViewModel2's disableImageUploadLiveData).
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        cameraButtonVisible.value = Manifest.permission.CAMERA in declared &&
            CoreComponentHolder.getComponent().config?.conversationConfig?.disableImageUploadButton != true
    }

    /** Whether the camera may be used now (ImageSourceDialogListener's check before taking a photo). */
    fun checkCameraPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun applyArgs(args: CommentCreationArguments) {
        postId = args.postId
        userAction = args.userAction
        replyCommentInfo = args.replyCommentInfo
        editCommentInfo = args.editCommentInfo
        themeParams = args.conversationOptions.theme
    }

    /**
     * Post is possible with text, a name to post under (not where the spot forces registration: Post signs in,
     * held CommentCreationViewModel2's rule), the section's minimum of chosen labels when labels show (its rule too),
     * and no image upload under way (its imageUploadingLiveData).
     */
    fun updatePostButtonState(selectedLabelsCount: Int, commentText: String, nickname: String) {
        this.nickname = nickname
        postButtonEnabled.value = commentText.isNotBlank() &&
            (nicknameInputVisible.value != true || nickname.isNotBlank() ||
                CoreComponentHolder.getComponent().config?.init?.policyForceRegister == true) &&
            (labelsVisible.value != true || selectedLabelsCount >= (commentLabels.value?.minSelected ?: 0)) &&
            imageProgressVisible.value != true
    }

    fun sendAction(action: CommentCreationAction) {
        when (action) {
            is CommentCreationAction.CommentTextChanged -> onText(action.text)
            is CommentCreationAction.ImageSelected -> uploadImage(action.bitmap)
            is CommentCreationAction.LabelsSelected -> selectedLabelIds = action.labelIds
            CommentCreationAction.RemoveImageClicked -> { removeImage(); imageRemoved.value = Unit }
            is CommentCreationAction.MentionClicked -> insertMention(action.mention)
            is CommentCreationAction.LifecycleStateChanged ->
                if (action.state == LifecycleState.Resumed) startTyping() else typingJob?.cancel()
            CommentCreationAction.PostClicked -> post(isThread = false)
            CommentCreationAction.CloseClicked -> closeScreen.value = Unit
            is CommentCreationAction.CameraPermissionDenied ->
                (toastMessages as MutableSharedFlow).tryEmit(context.getString(R.string.landazo_core_no_permissions_alert_text))
            CommentCreationAction.LoginClicked -> startLoginUIFlow()
            // Lifecycle, customisation, GIFs (no GIF provider: the button stays hidden) and the
            // article preview need nothing from the model here.
            else -> Unit
        }
    }

    /** Its own event handler, as the creation screen's listeners (CommentClickHandler3) call it. */
    fun eventHandler(): CommentCreationViewModel = this

    fun onEvent(uiEvent: CommentCreationEvent) = handleUiEvent(uiEvent)

    /** The floating creation's events, answered like the full screen's actions. */
    fun handleUiEvent(uiEvent: CommentCreationEvent) {
        when (uiEvent) {
            is CommentCreationEvent.OnPostClicked -> post(uiEvent.isThread, uiEvent.activityContext)
            CommentCreationEvent.OnCloseAction -> closeScreen.value = Unit
            CommentCreationEvent.OnCommentInfoCloseClicked -> {
                userAction = UserActionEventType.ADD_COMMENT
                replyCommentInfo = null
                editCommentInfo = null
            }
            is CommentCreationEvent.AfterTextChanged -> onText(uiEvent.inputText.toString())
            is CommentCreationEvent.Lifecycle -> when (uiEvent.event) {
                LifecycleEvent.OnResume -> startTyping()
                LifecycleEvent.OnPause, LifecycleEvent.OnDestroyView -> typingJob?.cancel()
                else -> Unit
            }
            is CommentCreationEvent.OnTextSpanChanged -> onText(uiEvent.inputText.toString())
            is CommentCreationEvent.OnMentionClicked -> onText(uiEvent.inputText.toString())
            else -> Unit
        }
    }

    /**
     * While the screen is resumed the reader counts as typing (held CommentCreationViewModel): one
     * typing event at once, then one every max(3 s, the spot config's typing interval) until pause.
     * A top-level comment sends an empty parent id; failures only skip that event.
     */
    private fun startTyping() {
        if (typingJob?.isActive == true) return
        val interval = maxOf(3L, CoreComponentHolder.getComponent().config?.conversationConfig?.notifyTypingIntervalSec?.toLong() ?: 0L)
        typingJob = viewModelScope.launch {
            while (true) {
                try {
                    api.sendTypingIndicator(postId, TypingCommentRequest(postId, replyCommentInfo?.parentId.orEmpty()))
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e !is java.io.IOException) Logger.error("Typing event failed", e)
                }
                kotlinx.coroutines.delay(interval * 1000L)
            }
        }
    }

    /** The floating creation's bottom toolbar has no actions of its own: it stays hidden. */
    fun setupAccessoryView(layoutInflater: LayoutInflater, parent: LinearLayout, callback: CommentCreationFragment2.ToolbarCallback) {
        parent.visibility = View.GONE
    }

    /**
     * A guest's sign-in from the nickname row (held CommentCreationViewModel2.startLoginUIFlow): the SDK's login
     * screen; where the SDK can't sign a guest in, the guests-can't-post message.
     */
    private fun startLoginUIFlow(activityContext: Context = context) {
        val response = startLoginUIFlowUseCase(activityContext, postId, themeParams)
        if (response is LandaZoResponse.Error) {
            errorMessage.value = context.getString(
                if (response.error is GuestUnableToPostException) R.string.landazo_core_guest_unable_post_comment else R.string.landazo_core_unable_post_comment
            )
        }
    }

    private fun onText(newText: String) {
        text = newText
        updatePostButtonState(selectedLabelIds.size, newText, nickname)
        searchMentions(newText)
    }

    /** Text ending in "@name" asks the gateway for users of that name. */
    fun searchMentions(newText: String) {
        mentionJob?.cancel()
        val query = Regex("@(\\w+)$").find(newText)?.groupValues?.get(1)
        if (query == null) {
            mentions.value = emptyList()
            mentionsVisible.value = false
            mentionsShadowVisible.value = false
            return
        }
        mentionJob = viewModelScope.launch {
            val found = runCatching { remote.findUserMentions(postId, query, MENTIONS_COUNT) }
                .getOrDefault(emptyList())
                .map { MentionData(it.id, it.displayName, it.userName, null, it.isOnline) }
            mentions.value = found
            mentionsVisible.value = found.isNotEmpty()
            mentionsShadowVisible.value = found.isNotEmpty()
        }
    }

    private fun insertMention(mention: MentionData) {
        mentionPicked.value = mention
        mentions.value = emptyList()
        mentionsVisible.value = false
        mentionsShadowVisible.value = false
    }

    /**
     * A chosen image is uploaded at once (held CommentCreationViewModel2's ImageSelected): a JPEG as a base64 data URI
     * under a new public id. Post waits for it; an upload that a removal or a newer choice overtook is dropped, and a
     * failed one takes the image off the screen.
     */
    private fun uploadImage(bitmap: Bitmap) {
        val publicId = UUID.randomUUID().toString()
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        val file = "data:image/jpeg;base64," + Base64.encodeToString(jpeg, Base64.DEFAULT)
        image = null
        imageUploadId = publicId
        setImageUploading(true)
        viewModelScope.launch {
            val result = runCatching { uploader.signAndUpload(postId, publicId, file) }
            if (imageUploadId != publicId) return@launch
            result.onSuccess {
                image = ContentRemote(imageId = publicId, originalWidth = it.width, originalHeight = it.height, type = ContentRemoteType.IMAGE)
            }.onFailure {
                Logger.error("Uploading the image failed", it)
                imageUploadId = null
                imageRemoved.value = Unit
                errorMessage.value = context.getString(R.string.landazo_core_general_error)
            }
            setImageUploading(false)
        }
    }

    private fun removeImage() {
        image = null
        imageUploadId = null
        setImageUploading(false)
    }

    private fun setImageUploading(uploading: Boolean) {
        imageProgressVisible.value = uploading
        updatePostButtonState(selectedLabelIds.size, text, nickname)
    }

    private fun post(isThread: Boolean, activityContext: Context = context) {
        val body = text.trim()
        if (body.isEmpty() || postProgressVisible.value == true || imageProgressVisible.value == true) return
        if (nickname.isNotBlank()) userPreferences.setNickname(nickname)
        postProgressVisible.value = true
        viewModelScope.launch {
            // A guest where the spot forces registration signs in instead of posting, and the comment is posted after a
            // registered sign-in (held CommentCreationViewModel2's OnPostClicked; the reader's state is the conversation's current user).
            if (CoreComponentHolder.getComponent().config?.init?.policyForceRegister == true &&
                runCatching { CoreComponentHolder.getComponent().conversationRepository.get().readConversation(postId, null).currentUser?.registered }.getOrNull() != true
            ) {
                postProgressVisible.value = false
                startLoginUIFlow(activityContext)
                launch(block = PendingLoginTask { post(isThread) })
                return@launch
            }
            val content = listOfNotNull(ContentRemote(text = body, type = ContentRemoteType.TEXT), image)
            val metadata = MetaData(displayName = nickname.ifBlank { null }, appBundleId = context.packageName)
            val edit = editCommentInfo
            val result = runCatching {
                if (edit != null) {
                    remote.editComment(postId, EditCommentRequest(content = content, metadata = metadata, additionalData = null, messageId = edit.messageId))
                } else {
                    remote.createComment(
                        postId,
                        CreateCommentRequest(
                            parentId = replyCommentInfo?.parentId,
                            conversationId = postId,
                            content = content,
                            metadata = metadata,
                            additionalData = labelsSection?.takeIf { selectedLabelIds.isNotEmpty() }?.let { AdditionalCommentData(CommentLabels(it, selectedLabelIds)) },
                        )
                    )
                }
            }
            (result.exceptionOrNull() as? kotlinx.coroutines.CancellationException)?.let { throw it }
            postProgressVisible.value = false
            result.onSuccess { posted ->
                // The conversation on show adds the new comment.
                ConversationEvents.createdComments.tryEmit(posted)
                closeScreen.value = Unit
            }
                .onFailure {
                    Logger.error("Posting the comment failed (thread: $isThread)", it)
                    errorMessage.value = context.getString(R.string.landazo_core_general_error)
                }
        }
    }

    private companion object {
        const val MENTIONS_COUNT = 10
    }
}
