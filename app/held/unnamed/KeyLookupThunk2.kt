/*
 * Reads one fixed boolean setting from the store on each invocation.
 */
package unnamed

internal class KeyLookupThunk2(
    private val source: SettingsStore,
    private val key: String,
) : Function0<Boolean> {
    override fun invoke(): Boolean = source.getBoolean(key)
}
