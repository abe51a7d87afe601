package unnamed

class ObservableStateViewModel(
    val getLeaderboard: CompositionKey,
    val getObservableState: StateHolder12,
    val navigator: LanguageRepository
) : KeyedStore() {
    /**
     * Read once when the view model is built, from getObservableState.
     */
    val enabled = getObservableState.observeEnabled()
}
