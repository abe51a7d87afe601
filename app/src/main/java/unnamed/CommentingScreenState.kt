/*
 * Holds the Compose state for a comment thread screen and drives comment loading, tab switching,
 * draft validation and login gating. loadComments fetches on the loading dispatcher and reads the
 * sort order on the state dispatcher. It stores the result in commentList, which comments derives
 * from; failures are turned into error snackbars. threadData must be assigned before loadComments,
 * screenType or loadCommentLike runs. One-off UI actions such as the login prompt go out through
 * eventChannel.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CommentingScreenState(
    context: Context,
    commentRepository: CommentState,
    inputState: ViewHolder,
    textValidator: InputValidator2,
    analyticsReporter: UiMessagePoster,
    navigator: CommentsLoader,
    feedbackSender: CommentFeedback,
    commentFilter2: LoggedInState,
    preferences: DispatchedFireAndForgetBlocking,
    timeProvider: PreferencesStore2,
    coroutineScope: CoroutineScope
) {

    val context = context
    val coroutineScope = coroutineScope

    val commentRepository = commentRepository
    lateinit var threadData: ThreadData

    private val filterText = mutableStateOf("")
    val draftText = mutableStateOf("")
    /**
     * The lambda reads commentList only when comments is read, so declaring commentList after it
     * works.
     */
    private val comments = derivedStateOf { commentList.value }
    private val commentList = mutableStateOf<ImmutableList<Comment>>(persistentListOf())
    val pinnedComment = mutableStateOf<Comment?>(null)
    val isDraftSubmitted = mutableStateOf(false)
    val draftValidation = mutableStateOf<InputTextState>(InputTextState.Initial)
    val inputState = inputState
    val textValidator = textValidator
    /**
     * Read once from timeProvider at construction, with false when the key is absent.
     */
    val tosAccepted = mutableStateOf(timeProvider.getBoolean("TOS_ACCEPTED", false))
    val isLoading = mutableStateOf(false)
    val isLoadingComments = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val isLoaded = mutableStateOf(false)
    internal val isCommentsTab = mutableStateOf(true)
    val sortOrder = mutableStateOf(SortOrder.Newest)
    val isSubmitting = mutableStateOf(false)
    val analyticsReporter = analyticsReporter
    /**
     * Captured once; each gated action reads its current value.
     */
    val loggedInState = commentFilter2.loggedInState()
    val eventChannel = EventChannel<ListEvent>()
    val events = eventChannel.events()
    val navigator = navigator
    val preferences = preferences
    val feedbackSender = feedbackSender
    val threadUrl = mutableStateOf<String?>(null)
    val timeProvider = timeProvider

    /**
     * Turns a failure kind into a string resource for the snackbar; for example, EMPTY shows the
     * generic error text.
     */
    fun errorState(action: ErrorState): Int = when (action) {
        ErrorState.INVALID_USERNAME -> R.string.component_comments_alert_fillInYourUserName
        ErrorState.ALREADY_COMMENTED -> R.string.component_comments_alert_youHaveAlreadyMadeThisComment
        ErrorState.EMPTY -> R.string.generic_somethingWentWrong
    }

    private fun showError(message: UiText.Resource) {
        analyticsReporter.post(UiMessage.Snackbar(MessageStyle.Error, message, null))
    }

    fun onDraftChanged() {
        inputState.setDirty(true)
    }

    /**
     * When logged out, the action is skipped and a login prompt is sent from a coroutine;
     * otherwise the action runs at once, on the caller's thread.
     */
    fun onActionIfUserHasToosOrIsLoggedIn(action: () -> Unit) {
        if (!loggedInState.value) {
            coroutineScope.launch {
                notLoggedInEmitter()
            }
        } else {
            action.invoke()
        }
    }

    /**
     * Linear scan over the current list that returns the first matching id, or null when none
     * matches.
     */
    fun findCommentById(id: String): Comment? {
        for (comment in getComments()) {
            if (comment.data.id == id) {
                return comment
            }
        }
        return null
    }

    fun screenType(): CommentFeedback.CommentScreenType {
        // Match threads carry "match" in their id, every other thread belongs to an article
        val isArticle = threadData.threadId.contains("match").not()
        // For example, a threadId containing "match" on the comments tab gives
        // MatchCommentsScreen.
        return if (isCommentsTab() && isArticle) {
            CommentFeedback.CommentScreenType.ArticleCommentsScreen
        } else if (isArticle) {
            CommentFeedback.CommentScreenType.ArticleRepliesScreen
        } else if (isCommentsTab()) {
            CommentFeedback.CommentScreenType.MatchCommentsScreen
        } else {
            CommentFeedback.CommentScreenType.MatchRepliesScreen
        }
    }

    fun getFilterText(): String {
        return filterText.value
    }

    fun getComments(): ImmutableList<Comment> {
        return comments.value
    }

    fun isCommentsTab(): Boolean {
        return isCommentsTab.value
    }

    /**
     * isLoadingComments is set before the coroutine starts. A refresh empties the list first, so
     * old comments are not shown while the fetch runs.
     */
    fun loadComments(refresh: Boolean) {
        isLoadingComments.value = true
        if (refresh) {
            setCommentList(persistentListOf())
        }
        coroutineScope.launch(preferences.loadingDispatcher()) {
            // Throws if threadData was never assigned.
            val td = threadData
            navigator.invoke(
                sortOrder = withContext(preferences.stateDispatcher()) {
                    sortOrderLoader()
                },
                contentId = td.threadId,
                team = td.threadName
            ).fold(
                onSuccess = { list ->
                    setCommentList(list)
                },
                onFailure = { error ->
                    showError(UiText.Resource(errorState(error)))
                }
            )
            // Runs after success and failure alike, so the loading flag is always cleared once the
            // fetch returns.
            isLoaded.value = true
            isLoadingComments.value = false
        }
    }

    /**
     * Sends the like or dislike to analytics, tagged with the thread's content uuid and the screen
     * name from screenType.
     */
    fun loadCommentLike(commentId: String, isLiked: Boolean) {
        val params = mapOf(
            "content_uuid" to threadData.contentUuid,
            "comment_id" to commentId,
            "is_like" to isLiked.toString(),
            "screen_name" to screenType().screenName
        )
        feedbackSender.analytics.trackEvent("like_dislike_action", params)
    }

    fun onNotLoggedInClicked() {
        coroutineScope.launch {
            notLoggedInEmitter()
        }
    }

    /**
     * Page 0 is the comments tab; any other page is not. isRefreshing stays true until
     * setCurrentPageCoroutine finishes, and the draft is cleared and revalidated before then.
     */
    fun setCurrentPage(page: Int) {
        isCommentsTab.value = page == 0
        isRefreshing.value = true
        setDraftText("")
        onDraftChanged()
        coroutineScope.launch {
            setCurrentPageCoroutine(page)
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setCommentList(list: ImmutableList<Comment>) {
        commentList.value = list
    }

    fun setFilterText(text: String) {
        filterText.value = text
    }

    /**
     * Revalidates on every change, so draftValidation always describes the current draftText.
     */
    fun setDraftText(text: String) {
        draftText.value = text
        val state = textValidator.invoke(text)
        draftValidation.value = state
    }
}
