package unnamed

/**
 * Decodes a value with [decoder] when [lazyDecoder] has one, otherwise returns null.
 */
internal class LazyDeserializedValue<T>(
    private val lazyDecoder: ValueDecoder,
    private val decoder: ObjectDeserializer<T>,
    private val previousValue: Any?,
) : () -> T? {
    /**
     * Decoding runs again on every invoke; nothing is cached between calls.
     */
    override fun invoke(): T? {
        return if (lazyDecoder.hasValue()) {
            lazyDecoder.decode(decoder)
        } else {
            null
        }
    }
}
