/*
 * Reads key's Long from source on every call and narrows it with toInt, passing null through.
 */
package unnamed

class LongToIntProvider2(private val source: SettingsStore, private val key: String) : () -> Int? {
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
