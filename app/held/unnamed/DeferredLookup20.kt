/*
 * Callback that reads the boolean stored under a fixed key each time it runs.
 */
package unnamed

class DeferredLookup20(private val service: SettingsStore, private val key: String) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return service.getBoolean(key)
    }

}
