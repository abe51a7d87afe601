/*
 * Defers a boolean setting lookup, reading it afresh on every call.
 */
package unnamed

class DeferredLookup12(
    private val source: SettingsStore,
    private val key: String,
) : () -> kotlin.Boolean? {
    override fun invoke(): kotlin.Boolean? {
        return source.getBoolean(key)
    }
}
