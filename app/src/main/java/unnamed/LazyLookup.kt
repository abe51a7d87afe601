/*
 * Reads the boolean setting stored under key from resolver each time it is invoked.
 */
package unnamed

class LazyLookup(val resolver: SettingsStore, val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? =
        resolver.getBoolean(key)
}
