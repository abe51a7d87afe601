/*
 * Supplies a stream of Boolean values for whether event batching is enabled.
 */
package unnamed

internal interface BooleanFlowProvider {
    fun provideEnableEventBatching(): ValueStream<Boolean>
}
