package unnamed

/**
 * Dispatches the got-it click event to the legal screen's view model.
 */
class LegalEventDispatcher(
        private val fragment: LegalFragment
) : Function0<Unit> {

    /**
     * The cast throws ClassCastException if viewModel is not a LegalViewModel.
     */
    override fun invoke() {
        (fragment.viewModel as LegalViewModel).eventDispatcher.dispatch(LegalEvent.OnBtnGotItClick)
    }
}
