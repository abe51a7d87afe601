package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Collects flow on the main thread for the fragment's lifetime (Fragment.collectFlow, called with the fragment first). */
internal fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, collector: suspend (T) -> Unit) =
    fragment.collect(flow, collector)

/** The comment-clarity screen's close button: the screen goes back. */
class CloseClickListener(private val fragment: CommentClarityFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.post(AppealEvent.CloseButtonClickedEvent)
    }
}
