/*
 * Callback that reads the boolean stored under one fixed key in a SettingsStore.
 */
package unnamed

class ValueLookupAction(
    private val source: SettingsStore,
    private val key: String
) : () -> Any? {
    override fun invoke(): Any? {
        return source.getBoolean(
            key = key
        )
    }
}
