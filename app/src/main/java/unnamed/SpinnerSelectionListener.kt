package unnamed

import android.widget.Spinner

class SpinnerSelectionListener(private val owner: ConversationFragment) : SpinnerBinder {
    /**
     * The spinner is ignored; this only reports that the sort options opened.
     */
    override fun bindSpinner(spinner: Spinner) {
        owner.viewModel.commentsView.send(NewsEvent.OnSortOptionsOpened)
    }
}
