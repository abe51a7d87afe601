/*
 * Opens a comments thread in one of two ways, chosen by the configured mode. It either navigates
 * to the in-app commenting screen, passing the thread id, thread name and content uuid as
 * arguments, or it hands the activity and thread id to the thread handler.
 */
package unnamed

import android.app.Activity
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class CommentSubmitter(
    val mode: CommentsPlatformConfig,
    val threadHandler: ThreadHandler,
    val tracker: ScreenNavigator,
) {
    suspend fun submitComment(
        threadId: String,
        activity: Activity,
        threadName: String,
        contentUuid: String,
    ) {
        // 0 navigates to the commenting screen, 1 delegates to the thread handler
        when (mode.current().ordinal) {
            0 -> {
                // Nothing happens when any of the three values is blank.
                if (threadId.isNotBlank() && threadName.isNotBlank() && contentUuid.isNotBlank()) {
                    navigate(threadId, threadName, contentUuid)
                }
            }
            // Only the activity and thread id are used in this mode; the thread name and content
            // uuid are ignored.
            1 -> {
                threadHandler.open(activity, threadId)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** A match page's comments: its thread, named by its title, for [uuid]. */
    fun openComments(comments: PageItem.Comments, uuid: MatchUuid) = navigate(comments.threadId, comments.title, uuid.value)

    private fun navigate(threadId: String, threadName: String, contentUuid: String) {
        val action = NavigationAction(
            CommentingNavIds.commentingFragmentId,
            "Commenting",
            NavigationOptions.standard,
            args = NavArguments().apply {
                putString("comments_thread_id", threadId)
                putString("thread_name", threadName)
                putString("content_uuid", contentUuid)
            },
        )

        // The built action goes to the tracker's navigate with true as its second argument.
        tracker.navigate(action, true)
    }
}
