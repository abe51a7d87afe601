/*
 * Each time it is invoked, it looks up the same fixed key in the repository again.
 */
package unnamed

class DeferredLookup2(
    val repository: KeyValueStore,
    val key: String
) : () -> Any? {

    override fun invoke(): Any? = repository.lookup(key)
}
