/*
 * Reads the key's Long as an Int, or null when the store returns null; toInt keeps the low 32
 * bits.
 */
package unnamed

class IntPreferenceReader2(
    private val store: KeyValueStore,
    private val key: String
) : () -> Int? {

    override fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}
