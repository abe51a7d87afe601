/*
 * A zero-argument callback that, on every call, returns repository.getBoolean for the stored key.
 */
package unnamed

class KeyedLookupThunk(
    val repository: KeyValueRepository,
    val key: String,
) : () -> Any? {

    override fun invoke(): Any? {
        return repository.getBoolean(key)
    }

}
