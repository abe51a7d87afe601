/*
 * Collects a flow and fails with TimeoutCancellationException whenever the next value takes longer
 * than timeout to arrive. invoke makes a fresh instance holding the scope and the downstream
 * collector, and invokeSuspend turns the flow into a channel produced in that scope. Each loop
 * pass selects between the channel's next result, handled by TimeoutCollectStep, and a timer,
 * handled by TimeoutThrowStep. The loop repeats while the collect step returns true. For example,
 * with a two-second timeout and values at one and four seconds, the first value is emitted and the
 * second times out, since it comes three seconds after the first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.Unit
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException

class TimeoutFlowCollector(
    val timeout: Duration,
    val flow: Conveyor<Any?>,
    completion: Continuation2<Any?>?
) : SuspendLambda(3, completion), TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Keeps the timeout across a suspension, so the resumed loop rebuilds the timer with the same
     * value.
     */
    var savedTimeout: Duration = Duration.ZERO
    var label = 0

    // Holds the scope on entry, then the downstream collector while suspended.
    var scopeOrCollector: Any? = null

    // Holds the downstream collector on entry, then the produced channel while suspended.
    var collectorOrChannel: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val timeout: Duration
        val channel: ReceiveChannel<*>
        val collector: FlowCollector<Any?>
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = scopeOrCollector as CoroutineScope
                collector = collectorOrChannel as FlowCollector<Any?>
                timeout = this.timeout
                // A zero or negative timeout fails before the channel is created.
                if (timeout <= Duration.ZERO) {
                    throw TimeoutCancellationException("Timed out immediately", null)
                }
                // With a buffer of 0, each send waits for a receive, so the producer stays no more
                // than one value ahead of the loop.
                channel = ChannelFlows.toChannelFlow(TaskFactory.buffer(flow, 0)).produceIn(scope)
            }
            1 -> {
                timeout = savedTimeout
                channel = collectorOrChannel as ReceiveChannel<*>
                collector = scopeOrCollector as FlowCollector<Any?>
                ResultUtils.throwOnFailure(result)
                // A false result means the channel closed normally, so collection ends.
                if (!(result as Boolean)) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var selected: Any?
        // Select between the next channel value and the timeout until the channel is closed.
        do {
            val select = SelectImplementation<Boolean>(context)
            val receiveClause = channel.onReceiveCatching
            val collectStep = TimeoutCollectStep(collector, null)
            select.register(
                select.ClauseData(
                    receiveClause.clauseObject,
                    receiveClause.regFunc,
                    receiveClause.processResFunc,
                    null,
                    collectStep,
                    receiveClause.onCancellationConstructor
                ),
                false
            )
            val throwStep = TimeoutThrowStep(timeout, null)
            // The timer is registered anew on each pass, so the timeout measures the wait for each
            // single value, not for the whole collection.
            val timeoutMillis = DelayUtils.toDelayMillis(timeout)
            val timeoutClause = OnTimeout(timeoutMillis)
            val registration = OnTimeoutRegistration.instance
            val processResult = SelectSupport.dummyProcessResult
            select.register(
                select.ClauseData(timeoutClause, registration, processResult, SelectSupport.clauseParam, throwStep, null),
                false
            )
            // State is saved before selecting because the select may suspend and later resume this
            // instance at label 1.
            scopeOrCollector = collector
            collectorOrChannel = channel
            savedTimeout = timeout
            label = 1
            // If a clause was already chosen during registration, the select completes at once;
            // otherwise it suspends until a clause fires.
            selected = if (SelectImplementation.stateUpdater.get(select) is SelectImplementation<*>.ClauseData) {
                select.complete(this)
            } else {
                select.doSelectSuspend(this)
            }
            if (selected === suspended) {
                return suspended
            }
        } while (selected as Boolean)
        return Unit
    }

    /**
     * Each call gets its own instance, so separate collections don't share label or the saved
     * fields.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as CoroutineScope
        val collector = p2 as FlowCollector<*>
        val continuation = p3 as Continuation2<Any?>
        val lambda = TimeoutFlowCollector(timeout, flow, continuation)
        lambda.scopeOrCollector = scope
        lambda.collectorOrChannel = collector
        return lambda.invokeSuspend(Unit)
    }

    /**
     * Handles one received channel result. A value is emitted downstream, and true keeps the loop
     * going. A closed channel returns false, or throws its cause if it has one.
     */
    class TimeoutCollectStep(
        val collector: FlowCollector<Any?>,
        completion: Continuation2<Any?>?
    ) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

        var label = 0
        var value: Any? = null

        override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
            val step = TimeoutCollectStep(collector, completion as Continuation2<Any?>)
            step.value = value
            return step as Continuation2<Unit>
        }

        override fun invoke(p1: Any?, p2: Any?): Any? {
            val holder = (p1 as ChannelResult).holder
            val completion = p2 as Continuation2<*>
            return (create(ChannelResult(holder), completion) as TimeoutCollectStep).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any): Any? {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val received: Any?
            when (label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    received = (value as ChannelResult).holder
                    // Failed results, which include closed ones, are not emitted.
                    if (received !is ChannelResult.Failed) {
                        value = received
                        label = 1
                        if (collector.emit(received, this) === suspended) {
                            return suspended
                        }
                    }
                }
                1 -> {
                    // value still holds the emitted element, which is not a closed result, so this
                    // path returns true.
                    received = value
                    ResultUtils.throwOnFailure(result)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (received is ChannelResult.Closed) {
                val cause = ChannelResult.closedCauseOrNull(received)
                if (cause != null) {
                    throw cause
                }
                return false
            }
            return true
        }
    }

    /**
     * Runs when the timer clause wins, and always ends the select by throwing a
     * TimeoutCancellationException that names the timeout.
     */
    class TimeoutThrowStep(
        val timeout: Duration,
        completion: Continuation2<Any?>?
    ) : SuspendLambda(1, completion), Function1<Any?, Any?> {

        override fun create(completion: Continuation2<*>): Continuation2<Unit> =
            TimeoutThrowStep(timeout, completion as Continuation2<Any?>) as Continuation2<Unit>

        override fun invoke(p1: Any?): Any? {
            (create(p1 as Continuation2<*>) as TimeoutThrowStep).invokeSuspend(Unit)
            throw NullPointerException()
        }

        override fun invokeSuspend(result: Any): Any? {
            ResultUtils.throwOnFailure(result)
            throw TimeoutCancellationException("Timed out waiting for $timeout", null)
        }
    }
}
