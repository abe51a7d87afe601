/*
 * Returns the SettingsStore boolean for its key, read anew on each call.
 */
package unnamed

class ResourceLookupThunk2(
    private val repository: SettingsStore,
    private val key: String,
) : Function0<Any?> {
    override fun invoke(): Boolean = repository.getBoolean(key)
}
