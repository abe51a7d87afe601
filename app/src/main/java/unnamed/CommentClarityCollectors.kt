package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus

/** Collects flow on the main thread for the fragment's lifetime (Fragment.collectFlow, called with the fragment first). */
internal fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, collector: suspend (T) -> Unit) =
    fragment.collect(flow, collector)

/** The comment-clarity toolbar's title for the comment's status: awaiting review or rejected. */
class CommentStatusStateCollector(private val fragment: CommentClarityFragment) : suspend (CommentStatus) -> Unit {
    override suspend fun invoke(status: CommentStatus) {
        fragment.binding.clarityToolbar.titleText.text = when (status) {
            CommentStatus.REQUIRE_APPROVAL, CommentStatus.PENDING ->
                fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_awaiting_review)
            CommentStatus.BLOCKED, CommentStatus.REJECT ->
                fragment.resourceProvider.getString(R.string.landazo_core_clarity_toolbar_comment_rejected)
            else -> ""
        }
    }
}

/** The comment-clarity screen's close button: the screen goes back. */
class CloseClickListener(private val fragment: CommentClarityFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.post(AppealEvent.CloseButtonClickedEvent)
    }
}
