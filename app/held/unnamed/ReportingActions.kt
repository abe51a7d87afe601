/*
 * On construction, registers an AnalyticsEventHandler bound to this instance under
 * ExecutionGroup.Analytics.
 */
package unnamed

internal class ReportingActions(
	położenieJobRunner: JobRunner,
	private val pozycjaOdCzujnika: ChannelHolder,
    inputController: TextInputController,
): ListenerRegistrar2 {

	/**
	 * Read once; later IME changes are not seen.
	 */
	private val isImeActive = inputController.getImeVisibleFlow().value

	init {
		położenieJobRunner.runSafely(
			ExecutionGroup.Analytics,
			DelegateFactory(
			AnalyticsEventHandler(this, 1),
			1,
		)
		)
	}
}
