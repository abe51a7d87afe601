/*
 * Supplies the main activity a flow that, only while the gate is open, watches the current popup's
 * showing state and emits the given callback whenever that state is true. With the gate closed the
 * flow emits nothing.
 */
package unnamed

import com.nornera.android.MainActivity

class MainActivityFlowSource(
    private val fetcher: DataFetcher,
    private val cache: DataCache,
    private val mapper: DataMapper,
    private val policy: DebugSettings,
    private val store: ScoresEventSource,
    private val reporter: ExtendedTrackable,
    private val gate: Gate
) : FlowSource {
    override fun createFlow(callback: MainActivity.FlowCallback): ValueFlow<*> =
        FlowOperators.wrap(SafeFlow<Any?> {
            if (gate.isOpen()) {
                awaitDismissal(this, store.current(), callback)
            }
        })

    /**
     * Runs the popup's showing states through a step and returns the last state it recorded.
     */
    private suspend fun awaitDismissal(
        collector: ValueCollector<Any?>,
        popup: Popup,
        callback: FlowSource.Callback
    ): Any? {
        var result: Any? = null
        StepFlow(PredicateStep({ showing: Boolean ->
            if (showing) collector.emit(callback)
            // The state is kept so the caller gets the last value seen once collection ends.
            result = showing
            showing
        }, null), popup.isShowing()).collect(NoOpCollector)
        return result
    }
}
