/*
 * Defers a boolean setting lookup, re-reading key on every call.
 */
package unnamed

internal class DeferredLookup9(
    private val provider: SettingsStore,
    private val key: String
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return provider.getBoolean(key)
    }

}
