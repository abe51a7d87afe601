/*
 * Reads the boolean stored under key each time it is invoked.
 */
package unnamed

internal class LazyLookup7(private val receiver: SettingsStore, private val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? = receiver.getBoolean(key)
}
