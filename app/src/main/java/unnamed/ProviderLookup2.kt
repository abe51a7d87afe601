/*
 * Reads the Boolean setting under the given key afresh on every invocation.
 */
package unnamed

class ProviderLookup2(
    private val owner: SettingsStore,
    private val key: String,
) : Function0<Any?> {
    override fun invoke(): Any? {
       return  owner.getBoolean(key)
    }
}
