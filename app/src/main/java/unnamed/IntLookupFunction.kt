/*
 * Reads the long stored under key as an Int, or null when absent. toInt keeps only the low 32
 * bits.
 */
package unnamed

class IntLookupFunction(
    private val lookup: KeyValueStore,
    private val key: String,
) : () -> Int? {
    override fun invoke(): Int? = lookup.getLong(key)?.toInt()
}
