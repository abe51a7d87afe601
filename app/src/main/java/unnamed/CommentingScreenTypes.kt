package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.State
import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

// The types CommentingScreenState (the commenting screen's state) calls on and that nothing in the
// tree holds, each with only the members the state and its screen use.

/** One comment of the thread as the screen lists it: the served Disqus post. */
internal data class Comment(val data: CommentSchema)

/** Sort order of the thread's comments; the state starts (and stays) on the newest first. */
enum class SortOrder { Newest }

/** Why loading or posting failed; the state maps each to its message. */
enum class ErrorState { INVALID_USERNAME, ALREADY_COMMENTED, EMPTY }

/** Validation of the draft text, recomputed on every change. */
sealed interface InputTextState {
    object Initial : InputTextState
    object Valid : InputTextState
    object Empty : InputTextState
}

fun interface InputValidator2 {
    operator fun invoke(text: String): InputTextState
}

/** Marks the draft input as edited. */
fun interface ViewHolder {
    fun setDirty(dirty: Boolean)
}

/**
 * The thread's comments repository: its cached pages (switching the tab clears the page's cache), and
 * posting, voting and reporting for the signed-in reader.
 */
internal interface CommentState {
    suspend fun clearCache(page: Int)
    suspend fun postReply(threadId: String, threadName: String, text: String, parentId: String?): RequestResult<Comment>
    suspend fun voteComment(commentId: String, vote: Int): RequestResult<Unit>
    suspend fun reportComment(threadId: String, commentId: String, reason: CommentReportInput): RequestResult<Unit>
}

/** Loads one thread's comments in a sort order: the list, or why it failed. */
internal interface CommentsLoader {
    suspend operator fun invoke(sortOrder: SortOrder, contentId: String, team: String): RequestResult<ImmutableList<Comment>>
}

sealed class RequestResult<out T> {
    data class Success<T>(val value: T) : RequestResult<T>()
    data class Failure(val error: ErrorState) : RequestResult<Nothing>()

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (ErrorState) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }
}

/** Text that is resolved against the resources when shown. */
sealed interface UiText {
    data class Resource(@StringRes val id: Int) : UiText
}

enum class MessageStyle { Error }

sealed interface UiMessage {
    data class Snackbar(val style: MessageStyle, val text: UiText, val action: (() -> Unit)?) : UiMessage
}

/** Where the state sends the messages the screen shows (snackbars). */
fun interface UiMessagePoster {
    fun post(message: UiMessage)
}

/** One-off events of the screen (e.g. the login prompt), each delivered once. */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    suspend fun send(event: T) = channel.send(event)

    fun events(): Flow<T> = channel.receiveAsFlow()
}

sealed interface ListEvent {
    object ShowLoginPrompt : ListEvent
}

/** Whether a reader is signed in, as observable state. */
fun interface LoggedInState {
    fun loggedInState(): State<Boolean>
}

/** The dispatchers the state loads on and reads its state on. */
interface DispatchedFireAndForgetBlocking {
    fun loadingDispatcher(): CoroutineContext
    fun stateDispatcher(): CoroutineContext
}

/** Stored flags, e.g. whether the terms of use were accepted. */
fun interface PreferencesStore2 {
    fun getBoolean(key: String, default: Boolean): Boolean
}

/** The comment screens' tracking: the screen a tracked action happened on and the event sink. */
class CommentFeedback(val analytics: Tracking) {
    fun interface Tracking {
        fun trackEvent(name: String, params: Map<String, String>)
    }

    enum class CommentScreenType(val screenName: String) {
        ArticleCommentsScreen("article_comments"),
        ArticleRepliesScreen("article_replies"),
        MatchCommentsScreen("match_comments"),
        MatchRepliesScreen("match_replies"),
    }
}

/** The values the commenting state is restored with: draft text, sort order, comments tab, filter text. */
data class ScreenStateValues(val key: String, val mode: SortOrder, val enabled: Boolean, val value: String)
