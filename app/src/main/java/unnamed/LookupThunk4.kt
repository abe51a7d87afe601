/*
 * Defers reading the boolean setting for key until invoked.
 */
package unnamed

class LookupThunk4(
    private val receiver: SettingsStore,
    private val key: String
) : () -> Any? {
    override fun invoke() = receiver.getBoolean(key)
}
