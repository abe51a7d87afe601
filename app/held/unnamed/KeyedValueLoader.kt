/*
 * Reads the value stored under one fixed key again on every invocation.
 */
package unnamed

class KeyedValueLoader(
    val store: SettingsStore,
    val key: String,
) : () -> Any? {
    override fun invoke(): Any? = store.getValue(key)
}
