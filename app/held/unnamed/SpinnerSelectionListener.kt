package unnamed

import android.widget.Spinner

class SpinnerSelectionListener(private val owner: ConversationFragment) : SpinnerBinder {
    /**
     * The spinner is ignored; this only reports that the sort options opened, and it requires the
     * owner's viewModel to be a NewsViewModel.
     */
    override fun bindSpinner(spinner: Spinner) {
        (owner.viewModel as NewsViewModel).events().onEvent(NewsEvent.OnSortOptionsOpened)
    }
}
