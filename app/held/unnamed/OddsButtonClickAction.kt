/*
 * Passes a clicked outcome type, possibly null, first to the state's onError callback, then to
 * repository.handleOddsClick.
 */
package unnamed

class OddsButtonClickAction(
    private val receiver: SelectionState
) : Function1<String?, Unit> {
    override fun invoke(outcomeType: String?) {
        val onOddsButtonClicked = receiver.onError
        val comparable = receiver.repository
        onOddsButtonClicked.invoke(outcomeType)
        comparable.handleOddsClick(outcomeType)
    }
}
