/*
 * Wraps a callback so that it runs only when the value read from the registry differs from the
 * last one.
 */
package unnamed

class DistinctCallbackListener(
    private val callback: (Modifier2) -> Unit
) : DragEventListener {

    /**
     * Starts as null, so the first event always reaches the callback.
     */
    private var lastValue: Modifier2? = null

    // Notifies the callback only when the read value changes
    override fun onDragEvent(transformer: ValueTransformer) {
        val new = transformer.transform(LazyRegistryHolder.registry)
        if (new != lastValue) {
            lastValue = new
            callback(new)
        }
    }

    /**
     * Two listeners are equal only when they wrap the identical callback instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistinctCallbackListener) return false

        return other.callback === callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
