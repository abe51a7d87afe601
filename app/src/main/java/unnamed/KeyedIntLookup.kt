/*
 * Narrowing the stored long with toInt keeps only its low 32 bits.
 */
package unnamed

class KeyedIntLookup(val source: KeyValueStore, val key: String) : () -> Int? {
    override fun invoke(): Int? {
        val x = source.getLong(key)
        if (x != null) return x.toInt()
        return null
    }
}
