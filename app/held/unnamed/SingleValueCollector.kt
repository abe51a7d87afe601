package unnamed

/**
 * A collector that stores its (only) value in [result].
 */
@PublishedApi
internal class SingleValueCollector<T>(
    val result: MutableRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // NO_VALUE marks an empty result, so a second emission throws instead of overwriting the
        // first.
        if (result.element != ModuleLoader.NO_VALUE) {
            throw IllegalArgumentException("Flow has more than one element")
        }
        result.element = value
    }
}
