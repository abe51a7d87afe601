/*
 * Returns the long stored under key narrowed to Int, or null when none is stored.
 */
package unnamed

internal class IntValueLookup2(
    private val rep: SettingsStore,
    private val key: String
) : () -> Int? {

    override fun invoke(): Int? {
        return rep.getLong(key)?.toInt()
    }
}
