/*
 * Deferred read of one boolean setting by key, evaluated anew on each invocation.
 */
package unnamed

internal class KeyLookupThunk3(
    private val owner: SettingsStore,
    private val key: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        return owner.getBoolean(key)
    }
}
