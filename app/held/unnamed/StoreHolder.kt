package unnamed

/**
 * StoreHolder - central container for StoreEvent system
 *
 * Provides:
 * - ReducerStore: Event bus
 * - 7 reducers: Domain reducer handlers
 * - dispatch: Convenience dispatch method
 */
class StoreHolder(storeContext: StoreContext) {
    val store: ReducerStore = ReducerStore(storeContext)
    /**
     * Only store is created per holder; these reducer fields refer to objects or instances
     * obtained elsewhere.
     */
    val matchReducer: ViewRefresher = ViewRefresher
    val teamReducer: SheetCollapseAction = SheetCollapseAction.DEFAULT_INSTANCE
    val playerReducer: ClearAction = ClearAction
    val eventReducer: ResetIfActive = ResetIfActive
    val tableReducer: ResetDismissedFlag = ResetDismissedFlag
    val newsReducer: ResetAllAction = ResetAllAction
    val settingsReducer: DismissIfShownAction = DismissIfShownAction.instance

    /**
     * Convenience method to dispatch events directly from StoreHolder.
     * Delegates to ReducerStore.dispatch().
     */
    fun <T : StoreAction> dispatch(event: T, onMetadataChecked: (T) -> Unit, onNoOp: () -> Unit) {
        // Both callbacks pass through unchanged; ReducerStore decides which one runs.
        store.dispatch(event, onMetadataChecked, onNoOp)
    }
}
