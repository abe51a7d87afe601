/*
 * Reads the Long stored under key on every call. toInt keeps only its low 32 bits, and a null
 * stays null.
 */
package unnamed

public class LongCacheLookup(
    public val store: KeyValueStore,
    public val key: String,
) : () -> Int? {
    override fun invoke(): Int? {
        return store.getLong(key)?.toInt()
    }
}
