/*
 * Reads a stored long as Int, or null; toInt keeps only the low 32 bits.
 */
package unnamed

internal class NullableIntReader(private val store: SettingsStore, private val key: String) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
