/*
 * Reads the boolean setting for the stored key afresh on each invocation.
 */
package unnamed

class ResourceLookupAction(
    private val repository: SettingsStore,
    private val key: String,
) : Function0<Any?> {
    override fun invoke(): Boolean = repository.getBoolean(featureBoolKey = key)
}
