/*
 * Callback that reads the boolean for a fixed key from the store on each call.
 */
package unnamed

internal class ProviderLookupAction(
    private val provider: SettingsStore,
    private val key: String
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return provider.getBoolean(key)
    }
}
