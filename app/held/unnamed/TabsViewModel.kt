package unnamed

class TabsViewModel(
	textInput: TextInputController,
	source: TabsSource,
	val navigator: CompositionKey,
	val stateHolder: TabsStateHolder
) : ClosableViewModel() {
	/**
	 * Three fixed tabs in this order, held in a persistent list that cannot be modified in place.
	 */
	val tabs = SentinelValues.wrapNullable(
		persistentListOf(
			MatchItem(MatchModel.Following),
			MatchItem(MatchModel.Notifications),
			MatchItem(MatchModel.Settings)
		)
	)
	val enabledFlow = textInput.imeVisibleFlow
	val messagesFlow = textInput.valueFlow
}
