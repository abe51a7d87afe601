/*
 * Reads the Long stored under key and narrows it to Int with toInt, so a missing value gives null.
 */
package unnamed

class LongValueLookup(
    val store: SettingsStore,
    val key: String
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
