package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.commenting.ui.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

// What the commenting screen's pieces (PostCommentFunction, commentsSection, reportSheet) call
// and that nothing else defines, each with only the members they use.

/** Posts the draft as a new comment of the thread (PostCommentFunction's comments-tab path). */
internal class CommentsTabPostFunction(private val state: CommentingScreenState, private val flags: Int) : () -> Unit {
    override fun invoke() = state.postDraft(parentId = null)
}

/** PostCommentFunction's other path (replies tab or a thread with its own URL): the draft goes to the same thread. */
internal class PostCommentFallbackFunction(private val state: CommentingScreenState, private val flags: Int) : () -> Unit {
    override fun invoke() = state.postDraft(parentId = null)
}

/**
 * Sends the draft through the state's repository; a posted comment goes on top of the list (a comment
 * without a parent starts a new thread) and the draft is emptied; a failure shows its message.
 */
internal fun CommentingScreenState.postDraft(parentId: String?) {
    if (isSubmitting.value) return
    isSubmitting.value = true
    val td = threadData
    val text = draftText.value.trim()
    runCommentRequest(
        request = { commentRepository.postReply(td.threadId, td.threadName, text, parentId) },
        onSuccess = { posted ->
            setCommentList((listOf(posted) + getComments()).toImmutableList())
            setDraftText("")
            isDraftSubmitted.value = true
        },
        finally = { isSubmitting.value = false },
    )
}

/**
 * Runs [request] on the loading dispatcher, then on the state dispatcher hands its value to [onSuccess]
 * or shows the failure's message, and runs [finally] after either.
 */
private fun <T> CommentingScreenState.runCommentRequest(
    request: suspend () -> RequestResult<T>,
    onSuccess: (T) -> Unit,
    finally: () -> Unit = {},
) {
    coroutineScope.launch(preferences.loadingDispatcher()) {
        val result = request()
        launch(preferences.stateDispatcher()) {
            result.fold(
                onSuccess = onSuccess,
                onFailure = { error -> analyticsReporter.post(UiMessage.Snackbar(MessageStyle.Error, UiText.Resource(errorState(error)), null)) },
            )
            finally()
        }
    }
}

/** A like (POSITIVE) or dislike (NEGATIVE) of a comment, as the rows report it. */
enum class CommentModel { POSITIVE, NEGATIVE }

/** Tracks the like (loadCommentLike), sends the vote and shows the thread again with the served counts. */
internal fun CommentingScreenState.voteComment(commentId: String, model: CommentModel) {
    loadCommentLike(commentId, model == CommentModel.POSITIVE)
    runCommentRequest(
        request = { commentRepository.voteComment(commentId, if (model == CommentModel.POSITIVE) 1 else -1) },
        onSuccess = { loadComments(refresh = false) },
    )
}

/** Reports a comment; a reported comment leaves the list (the thread no longer lists it). */
internal fun CommentingScreenState.reportComment(commentId: String, reason: CommentReportInput) {
    setLoading(true)
    runCommentRequest(
        request = { commentRepository.reportComment(threadData.threadId, commentId, reason) },
        onSuccess = { setCommentList(getComments().filter { it.data.id != commentId }.toImmutableList()) },
        finally = { setLoading(false) },
    )
}

/** Why a comment is reported; [number] is the reason Disqus's posts/report takes. */
enum class CommentReportInput(val number: Int) {
    DisagreeWithThisUser(7),
    TargetedHarassment(1),
    Spam(2),
    InappropriateProfile(3),
    ThreateningContent(4),
    Impersonation(5),
    PrivateInformation(6),
}

/** One row of the report sheet. */
data class ReportReasonItem(val title: String, val description: String, val reason: CommentReportInput)

val CheckIconBackground = Color(0xFF1B5E20)
val CheckIconTint = Color.White

/** A top-level comment and its replies, as the list shows them. */
internal data class CommentWithReplies(val comment: Comment, val replies: List<Comment> = emptyList())

/** The list's item key: the comment's id. */
internal val CommentItemKey: (CommentWithReplies) -> Any = { it.comment.data.id ?: it.hashCode() }

/** The callbacks of the top-level rows, as commentsSection hands them on. */
class TopLevelCommentActions(
    val onDotsClick: () -> Boolean,
    val onReportCommentClick: (String, String) -> Unit,
    val onBlockUserClick: (String) -> Unit,
    val onUnblockUserClick: (String) -> Unit,
    val onCommentLiked: (String, CommentModel) -> Unit,
    val onCommentDisliked: (String, CommentModel) -> Unit,
    val onReplyClick: (String) -> Unit,
    val onSeeReplies: (String) -> Unit,
)

/**
 * One comment row: author, text, like and dislike with their counts, and the dots, which (when
 * onDotsClick allows it) show the report entry.
 */
@Composable
internal fun CommentThreadItem(comment: Comment, actions: CommentActions, repliesCount: Int) {
    val data = comment.data
    val id = data.id.orEmpty()
    var menuOpen by remember { mutableStateOf(false) }
    val top = actions as? CommentActions.TopLevelComment
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(data.authorSchema?.name.orEmpty(), Modifier.weight(1f), style = LocalTextStyles.current.captionLarge)
            Text("⋮", Modifier.clickable { menuOpen = !menuOpen && actions.onDotsClick() }.padding(8.dp))
        }
        if (menuOpen) {
            TextButton({ menuOpen = false; actions.onReportClick(id, data.rawMessage.orEmpty()) }) {
                Text(stringResource(R.string.component_comments_flagComment))
            }
        }
        Text(data.rawMessage ?: data.message.orEmpty(), style = LocalTextStyles.current.body)
        if (top != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ top.onLikeClick(id, CommentModel.POSITIVE) }) {
                    Text(stringResource(R.string.component_comments_like, data.likes ?: 0))
                }
                TextButton({ top.onDislikeClick(id, CommentModel.NEGATIVE) }) {
                    Text(stringResource(R.string.component_comments_dislike, data.dislikes ?: 0))
                }
                Spacer(Modifier.weight(1f))
                if (repliesCount > 0) Text(repliesCount.toString())
            }
        }
    }
    Divider()
}
