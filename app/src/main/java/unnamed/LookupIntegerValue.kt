/*
 * Reads the Long stored under key as an Int; a null result stays null.
 */
package unnamed

internal class LookupIntegerValue(
    private val source: SettingsStore,
    private val key: String,
) : () -> Int? {
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
