/*
 * Reads the key's Long and narrows it with toInt; an absent value stays null.
 */
package unnamed

class OptionalIntLookup2(
    private val store: SettingsStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
