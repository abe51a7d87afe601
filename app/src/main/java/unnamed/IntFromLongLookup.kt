/*
 * Reads key as a Long, null if absent; toInt keeps only the low 32 bits.
 */
package unnamed

internal class IntFromLongLookup(
    private val lookup: SettingsStore,
    private val key: String
) : Function0<Int?> {
    override fun invoke(): Int? = lookup.getLong(key)?.toInt()
}
