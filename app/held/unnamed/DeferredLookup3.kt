/*
 * Defers the lookup of key in source until invoked, then returns that result.
 */
package unnamed

class DeferredLookup3(
    val source: KeyValueStore,
    val key: String
) : Function0<Any?> {
    operator override fun invoke () : Any? {
        return source.get(key)
    }
}
