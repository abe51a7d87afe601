/*
 * A cancellation that records which collector stopped the flow because it needed no more elements.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlowAbortException(@JvmField val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")
