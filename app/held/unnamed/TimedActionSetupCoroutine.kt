/*
 * Starts a timed action only while every DelayProxy flow's latest value matches the expected list.
 * setUp combines the proxies' flows into one boolean flow and collects it, suspending for as long
 * as that collection runs. For each combined value the collector first calls stop on the invoker;
 * then, if the value is true, it launches a TimedActionRunner on the main context and stores the
 * new job in the invoker, replacing the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TimedActionSetupCoroutine(
    private val delayProxies: Array<DelayProxy>,
    private val expectedNumberOfEvents: List<Boolean>,
    private val invoker: ActionInvoker,
    private val timerDelay: Int,
    private val timedAction: suspend () -> Unit
) {

    private class CombinedStateFlow(
        private val flows: Array<Flow<Boolean>>,
        private val expectedNumberOfEvents: List<Boolean>,
    ) : Flow<Boolean> {

        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            // Each slot starts as null, and null never equals a Boolean, so all() stays false
            // until every slot holds the expected value. expectedNumberOfEvents is indexed by flow
            // position, so it must be at least as long as flows.
            val factory = { arrayOfNulls<Boolean>(flows.size) }

            val combinator: suspend FlowCollector<Boolean>.(Array<Boolean?>) -> Unit = { array ->
                val are = array.indices.all {
                    array[it] == expectedNumberOfEvents[it]
                }
                emit(are)
            }

            TaskFactory.runCoroutine(factory, combinator, collector, flows)
        }

    }

    private class TimedActionStateCollector(
        private val actionInvoker: ActionInvoker,
        private val timerDelay: Int,
        private val timedAction: suspend () -> Unit
    ) : FlowCollector<Boolean> {

        /**
         * A false value only calls stop. A true value calls stop and then launches a new runner,
         * so repeated true values restart the timer each time.
         */
        override suspend fun emit(value: Boolean) {
            actionInvoker.stop()
            if (value) {
                actionInvoker.job = CoroutineSupport.startAsyncWithDefaults(
                    actionInvoker.scope,
                    actionInvoker.contextProvider.mainContext(),
                    null,
                    TimedActionRunner(
                        actionInvoker,
                        timerDelay,
                        timedAction,
                        null
                    ),
                    2,
                )
            }
        }

    }

    suspend fun setUp() {
        val flows = delayProxies
            .map { it.flow }
            .toTypedArray()
        val stateFlow = CombinedStateFlow(
            flows,
            expectedNumberOfEvents
        )
        stateFlow.collect(
            TimedActionStateCollector(
                invoker,
                timerDelay,
                timedAction
            )
        )
    }

}
