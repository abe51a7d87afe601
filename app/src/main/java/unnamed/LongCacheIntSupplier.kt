/*
 * Reads the long stored under key as an Int, passing null through unchanged.
 */
package unnamed

class LongCacheIntSupplier(
    val store: KeyValueStore,
    val key: String
) : () -> Int? {
    override fun invoke(): Int? {
        val longValue = store.getLong(key)
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        val intValue = longValue?.toInt()
        return intValue
    }
}
