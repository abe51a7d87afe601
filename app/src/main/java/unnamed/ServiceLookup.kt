/*
 * A function object that reads the boolean stored under a fixed key on every call and passes a
 * null through as is.
 */
package unnamed

class ServiceLookup(
    private val service: SettingsStore,
    private val key: String,
    ) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return service.getBoolean(key)
    }
}
