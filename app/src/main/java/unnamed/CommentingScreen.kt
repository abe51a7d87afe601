package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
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
 * tab, and loads the thread's comments once; the list shows each comment's author and text.
 */
@Composable
internal fun CommentingScreen(threadId: String, threadName: String, uuid: String) {
    val scope = rememberCoroutineScope()
    val state = remember(threadId, threadName, uuid) {
        val factory = GlobalContext.get().get<CommentingViewModelFactory> { parametersOf(scope) }
        (factory(ScreenStateValues("", SortOrder.Newest, true, "")) as CommentingScreenState).apply {
            threadData = ThreadData(threadId, threadName, uuid)
        }
    }
    LaunchedEffect(state) { state.loadComments(refresh = false) }
    Column(Modifier.fillMaxSize()) {
        Text(threadName, Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (state.isLoadingComments.value) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxSize().testTag("CommentsList")) {
            items(state.getComments()) { comment -> CommentRow(comment) }
        }
    }
}

@Composable
private fun CommentRow(comment: Comment) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(comment.data.authorSchema?.name.orEmpty(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(comment.data.rawMessage ?: comment.data.message.orEmpty(), fontSize = 15.sp)
    }
    Divider()
}
