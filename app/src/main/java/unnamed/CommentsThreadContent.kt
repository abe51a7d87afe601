/*
 * Fragment content that reads the thread id, thread name and content uuid from the arguments
 * bundle, then shows CommentingScreen with them.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

class CommentsThreadContent : BaseComposeFragment() {

    companion object {
        const val REVISION: Int = 0
    }

    @Composable
    override fun renderContent(bundle: Bundle?) {
        val threadId = bundle?.getString("comments_thread_id")
        val threadName = bundle?.getString("thread_name")
        val uuid = bundle?.getString("content_uuid")
        
        // Nothing is rendered in any of these cases: a null bundle, a missing or blank id, or a
        // missing name or uuid. An empty name or uuid still passes.
        if (threadId.isNullOrBlank() || threadName == null || uuid == null) {
            return
        }

        CommentingScreen(
            threadId = threadId,
            threadName = threadName,
            uuid = uuid
        )
    }
}
