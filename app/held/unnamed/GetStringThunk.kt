/*
 * Turns a settings key into a function returning its current boolean value.
 */
package unnamed

internal class GetStringThunk(
    private val provider: SettingsStore,
    private val key: String,
) : () -> Boolean {
    override fun invoke(): Boolean = provider.getBoolean(key)
}
