/*
 * Sets a LiveRegionMode on the given state and adds an action that wraps the presenter.
 */
package unnamed

class StateUpdateListener(val presenter: SnackbarMessage2) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        state[PrefsSchema.liveRegion] = LiveRegionMode()
        state.addAction(PresenterListener(presenter))
    }
}
