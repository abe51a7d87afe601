/*
 * Each call re-reads the descriptor's current boolean from the settings store.
 */
package unnamed

class ValueLookupFunction3(
    private val resolver: SettingsStore,
    private val descriptor: String,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return resolver.getBoolean(descriptor)
    }
}
