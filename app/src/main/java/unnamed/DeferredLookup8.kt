/*
 * Reads the boolean setting under key only when invoked and returns it boxed as Any?.
 */
package unnamed

internal class DeferredLookup8(
    val source: SettingsStore,
    val key: String,
) : () -> Any? {
    override fun invoke(): Any? = source.getBoolean(key)
}
