/*
 * Defers reading a boolean setting by name until invoked; every call reads the store again.
 */
package unnamed

internal class NameLookupThunk(
    private val repository: SettingsStore,
    private val name: String,
) : () -> Any? {
    override fun invoke(): Any? = repository.getBoolean(name)
}
