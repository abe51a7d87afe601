/*
 * Reads a Long setting by key and narrows it with toInt, keeping null.
 */
package unnamed

class LongToIntLookup(
    val source: SettingsStore,
    val key: String
) : () -> Int? {
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
