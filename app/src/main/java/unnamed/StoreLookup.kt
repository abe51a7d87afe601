package unnamed

/**
 * Looks up a boolean value from the underlying [store] via the [key].
 */
public class StoreLookup(
    private val store: SettingsStore,
    private val key: String
) : () -> Boolean? {
    /**
     * The store is read on every call, so no value is cached here.
     */
    override fun invoke(): Boolean? = this.store.getBoolean(this.key)
}
