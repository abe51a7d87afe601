/*
 * Deferred read: each invoke calls source.getString(key) again, without caching.
 */
package unnamed

class ConfigValueThunk(
    val source: SettingsStore,
    val key: String
) : Function0<Any?> {
    override operator fun invoke(): Any? = source.getString(key)
}
