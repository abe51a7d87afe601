/*
 * Builds one thread's Compose screen: a title, a loading spinner, the comment list, a draft bar
 * with a send button, a report-reason sheet and a login prompt sheet. A single state object,
 * created per thread key, drives every part. The list callbacks and the text field write back into
 * that state, and its event flow opens the login sheet.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.commenting.ui.R
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The commenting screen of one thread (CommentsThreadContent renders it): its state comes from the
 * factory in Koin with the screen's coroutine scope, starts on the newest comments of the comments
 * tab, and loads the thread's comments once; commentsSection lists them (rows with like,
 * dislike and the report menu), the input bar posts the draft through PostCommentFunction, and
 * reportSheet asks for the reason of a report.
 */
@Composable
internal fun CommentingScreen(threadId: String, threadName: String, uuid: String) {
    // This scope is tied to the composition and is shared by the state factory and the login
    // drawer, so their coroutines end when the screen leaves.
    val scope = rememberCoroutineScope()
    // The state is keyed on all three ids: changing any one builds a fresh state, while plain
    // recompositions reuse the old one.
    val state = remember(threadId, threadName, uuid) {
        val factory = GlobalContext.get().get<CommentingViewModelFactory> { parametersOf(scope) }
        (factory(ScreenStateValues("", SortOrder.Newest, true, "")) as CommentingScreenState).apply {
            threadData = ThreadData(threadId, threadName, uuid)
        }
    }
    // Keyed on the state instance, so the load runs once per thread rather than on every
    // recomposition.
    LaunchedEffect(state) { state.loadComments(refresh = false) }
    // Holds the id of the comment being reported; null keeps the report sheet hidden.
    var reportTarget by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        Text(threadName, Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (state.isLoadingComments.value) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        Box(Modifier.weight(1f).testTag("CommentsList")) {
            // onDotsClick returns the signed-in flag and prompts for login when it is false, so
            // CommentThreadItem's menuOpen stays false for signed-out readers. A report click only
            // stores the id; the reason comes from the sheet.
            commentsSection(
                items = state.getComments().map { CommentWithReplies(it) }.toImmutableList(),
                isFetchingComments = state.isLoaded.value,
                isShowingLoader = state.isLoadingComments.value,
                shouldDisplayEmptyMessage = state.isLoaded.value,
                onDotsClick = { state.loggedInState.value.also { if (!it) state.onNotLoggedInClicked() } },
                onReportClick = { id, _ -> reportTarget = id },
                onBlockClick = {},
                onUnblockClick = {},
                onCommentLiked = { id, model -> state.onActionIfUserHasToosOrIsLoggedIn { state.voteComment(id, model) } },
                onCommentDisliked = { id, model -> state.onActionIfUserHasToosOrIsLoggedIn { state.voteComment(id, model) } },
                onReplyClick = {},
                onSeeReplies = {},
            )
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Each keystroke stores the text first and then calls onDraftChanged, so that call
            // sees the new draft.
            OutlinedTextField(
                value = state.draftText.value,
                onValueChange = { state.setDraftText(it); state.onDraftChanged() },
                modifier = Modifier.weight(1f).testTag("CommentInput"),
                placeholder = { Text(stringResource(R.string.component_comments_typeYourComment)) },
            )
            val post = remember(state) { PostCommentFunction(state) }
            // Disabled while a post is in flight; postDraft also returns early on isSubmitting, so
            // a double tap sends once.
            TextButton(post, enabled = state.draftValidation.value == InputTextState.Valid && !state.isSubmitting.value) {
                Text(stringResource(R.string.component_comments_send))
            }
        }
    }
    // Choosing a reason reports the stored comment and then clears the target, which closes the
    // sheet; dismissing clears it without reporting.
    reportSheet(
        showSheet = reportTarget != null,
        onSelect = { reason -> reportTarget?.let { state.reportComment(it, reason) }; reportTarget = null },
        onDismiss = { reportTarget = null },
    )
    // A reader who is not signed in gets the login prompt; its log-in opens the sign-in landing.
    val loginSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val loginPrompt = remember(state) { CommentLoginDrawerContent(loginSheet, state, scope) }
    // Only ShowLoginPrompt acts on the sheet; other events on the flow are ignored here.
    LaunchedEffect(state) { state.events.collect { if (it == ListEvent.ShowLoginPrompt) loginSheet.show() } }
    val view = LocalView.current
    // FragmentManager.findFragment throws when the Compose view is not hosted inside a Fragment.
    // The auth navigator is resolved from Koin once.
    remember(view) { FragmentManager.findFragment<androidx.fragment.app.Fragment>(view) }
        .NavigationEffect(remember { GlobalContext.get().get<ScreenNavigator>(AuthNavigatorQualifier) })
    ThemedSurface(loginSheet, content = { loginPrompt() }) {}
}
