package unnamed

/**
 * Wraps a key in a settings store to supply integer values
 */
class IntFromLongSupplier(private val store: SettingsStore, private val key: String) : () -> Int? {
    /**
     * Null when the key has no value; toInt() keeps only the low 32 bits, so longs outside the Int
     * range wrap.
     */
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
