/*
 * A deferred lookup that reads the boolean stored under key only when invoked.
 */
package unnamed

class ValueLookupThunk(
    private val store: SettingsStore,
    private val key: String,
) : Function0<Any?> {
    override fun invoke(): Any? = store.getBoolean(key)
}
