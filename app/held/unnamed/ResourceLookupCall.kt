/*
 * Deferred read of the stored boolean for id, returned boxed as Any.
 */
package unnamed

internal class ResourceLookupCall(
    private val repository: SettingsStore,
    private val id: String,
) : () -> Any {
    override fun invoke(): Any = repository.getBoolean(id)
}
