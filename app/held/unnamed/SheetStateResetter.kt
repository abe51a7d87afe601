/*
 * Action that resets any given ModalSheetState by calling its clear method.
 */
package unnamed

private object SheetStateResetter : Action<ModalSheetState> {
    override fun invoke(state: ModalSheetState) {
        state.clear()
    }
}
