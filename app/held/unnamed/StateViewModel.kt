package unnamed

class StateViewModel(
    val repository: MutationSource,
    val navigator: ScreenNavigator,
    val analytics: EventTracker,
    val sessionStore: SessionStore
) : ClosableViewModel() {

    /**
     * state and viewMode expose the same objects as the mutable fields. The screen starts in
     * Loading and View.
     */
    val mutableState: ObservableValue<ScreenState> = StateFlows.create(ScreenState.Loading.INSTANCE)
    val state: ObservableValue<ScreenState> = mutableState

    val mutableViewMode: ObservableValue<ViewMode> = StateFlows.create(ViewMode.View)
    val viewMode: ObservableValue<ViewMode> = mutableViewMode

    val events: TeamList<ScreenEvent> = TeamList()
}
