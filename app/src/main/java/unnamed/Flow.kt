/*
 * A stream whose collect suspends while it emits values to the collector; @UnsafeVariance allows
 * the out-type T in that parameter.
 */
package unnamed

interface Flow<out T> {

    suspend fun collect(collector: FlowCollector<@UnsafeVariance T>)
}
