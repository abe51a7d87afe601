/*
 * Turns a settings key into a function that reads its boolean on each call.
 */
package unnamed

class DeferredLookup22(
    private val source: SettingsStore,
    private val key: String
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}
