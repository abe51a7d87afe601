/*
 * Defers reading a Boolean for a fixed key from the store until invoked.
 */
package unnamed

class StringLookupThunk4
    (
    private val provider: KeyValueStore,
    private val key: String
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return provider.getBoolean(key)
    }
}
