/*
 * Reads the boolean stored under key afresh on every invocation.
 */
package unnamed

public class DeferredLookup17 (
    public val repository: SettingsStore,
    public val key: String,
) : Function0<Boolean?> {
    public override operator fun invoke(): Boolean? = repository.getBoolean(key)
}
