package unnamed

// Holds the screen's dependencies together with its observable state.
class ViewStateHolder(
    val dataStore: CompositionKey,
    val scope: SectionModel,
    val navigator: Navigator,
) {
    /**
     * The state is null until a value is first set.
     */
    val uiState: ServiceProvider = StateFactory.mutableStateOf(null, EqualityPolicy.instance)
}
