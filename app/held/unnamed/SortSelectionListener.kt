/*
 * Handles the user picking a conversation sort option from an adapter view. It dispatches the
 * choice to the conversation view model, disables and resets the live indicator, and stores the
 * option on the host.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import landaZo.core.data.remote.model.OWConversationSortOption

class SortSelectionListener(
    val sortAdapter: SortOptionAdapter,
    val conversationFragment: CommentInputHost,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
        // no-op
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Selections from any other adapter attached to this listener are ignored.
        if (parent.adapter == sortAdapter) {
            val selectedOption = sortAdapter.getItem(position) as SortByItem
            val sortOption: OWConversationSortOption = selectedOption.a
            (conversationFragment.viewModel as ConversationViewModel).inputs()
                .dispatch(ConversationEvent.SortOptionSelected(sortOption))
            // The presenter is optional; when it is absent, only the dispatch and the stored
            // option take effect.
            conversationFragment.liveIndicatorPresenter?.let {
                it.enabled = false
                it.resetCounter()
            }
            conversationFragment.sortOption = sortOption
        }
    }
}
