package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.model.User
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation

/**
 * The replies thread's view model (CommentThreadFragment): reads the replies of the comment given
 * in the arguments (conversation/read with that comment as parent, page after page) and publishes them as rows;
 * a row's reply, like, dislike, share and more act as the conversation's do (BaseConversationViewModel).
 * It is its own event handler, state, and actions, as the fragment and its listeners read them.
 */
class CommentThreadViewModel internal constructor(
    private val repository: ConversationRepository,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
) : BaseConversationViewModel(startLoginUIFlowUseCase) {


    private lateinit var args: CommentThreadFragment.Arguments
    override lateinit var conversationOptions: ConversationOptions
    override val postId: String get() = args.postId
    override val isThread = true
    override var conversation: Conversation? = null
    override var rows: List<CommentItem>
        get() = commentsLiveData.value.orEmpty().filterNotNull()
        set(value) { commentsLiveData.value = value }
    val adapterConfig = AdapterConfig(repliesEnabled = false)

    val loadingLiveData = MutableLiveData<Boolean>()
    val commentsLiveData = MutableLiveData<List<CommentItem?>>()
    /** The replies count after a load, for the title. */
    val stateLiveData = MutableLiveData<OneShotValue<Int>>()
    /** A link to open. */
    val messageActionLiveData = MutableLiveData<OneShotValue<String?>>()
    /** Whether the rows are shown compact. */
    val enabledLiveData = MutableLiveData<Boolean>()
    val navigationLiveData = MutableLiveData<OneShotValue<Unit>>()
    /** A menu entry's confirmation (delete, mute). */
    internal val dialogLiveData get() = dialogEvent
    val showMessageLiveData = MutableLiveData<OneShotValue<String>>()
    val userSelectionLiveData = MutableLiveData<User>()
    val refreshDoneLiveData = MutableLiveData<Unit>()
    /** true shows the error view, false the replies. */
    val visibilityLiveData = MutableLiveData<Boolean>()

    init {
        // After a sign-in the replies are read again, with the reader's new state (isUserLoggedIn).
        viewModelScope.launch { SdkUserSession.signedIn.collect { load() } }
    }

    fun eventHandler(): CommentThreadViewModel = this
    fun state(): CommentThreadViewModel = this
    fun primary(): CommentThreadViewModel = this
    fun secondary(): CommentThreadViewModel = this
    val actions: CommentThreadViewModel get() = this

    fun initialize(args: CommentThreadFragment.Arguments, fragment: CommentThreadFragment) {
        conversationOptions = args.conversationOptions
        if (this::args.isInitialized) return
        this.args = args
        load()
    }

    /** A ranked reply's row is drawn again with the rows. */
    override fun onCommentUpdated(comment: Comment) {
        rows = rows
    }

    fun onViewEvent(event: ViewEvent) = handleUiEvent(event)

    fun onEvent(event: ViewEvent) = handleUiEvent(event)

    fun handleUiEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnConversationRetry, ViewEvent.OnConversationRefresh -> load()
            ViewEvent.OnBackClicked -> navigationLiveData.value = OneShotValue(Unit)
            is ViewEvent.OnReplyClicked -> reply(event.comment)
            is ViewEvent.HandleCommentAction -> if (event.commentsAction.commentsActionType == CommentsActionType.CLICK_ON_URL) {
                messageActionLiveData.value = OneShotValue(event.commentsAction.payload as? String)
            } else {
                onRowAction(event.commentsAction, event.context, event.themeParams)
            }
            else -> Unit
        }
    }

    private fun load() {
        loadingLiveData.value = true
        viewModelScope.launch {
            try {
                // The replies come a page at a time (the page's offset says where the next starts): all pages are read.
                val rows = mutableListOf<CommentItem>()
                var offset = 0
                do {
                    val replies = repository.readConversation(args.postId, OWConversationSortOption.OLDEST, offset, args.commentId)
                    cachePage(replies, OWConversationSortOption.OLDEST)
                    conversation = replies
                    rows += replies.commentsIds.mapNotNull { id ->
                        replies.commentsMapper[id]?.let { comment ->
                            comment.commentUser = comment.commentUser ?: comment.userId?.let { replies.users[it] }
                            CommentItem(comment, null)
                        }
                    }
                    val more = replies.hasNext && replies.offset > offset
                    offset = replies.offset
                } while (more)
                commentsLiveData.value = rows
                stateLiveData.value = OneShotValue(rows.size)
                visibilityLiveData.value = false
            } catch (e: Exception) {
                visibilityLiveData.value = true
            } finally {
                loadingLiveData.value = false
                refreshDoneLiveData.value = Unit
            }
        }
    }
}
