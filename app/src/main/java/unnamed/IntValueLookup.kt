/*
 * Reads a long setting by key and returns it narrowed to Int, or null when the store has none.
 */
package unnamed

class IntValueLookup(
    val prefs: SettingsStore,
    val key: String
) : () -> Int? {

    override fun invoke() = prefs.getLong(key)?.toInt()

}
