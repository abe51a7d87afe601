/*
 * Reads the boolean stored under key from repository on every invocation.
 */
package unnamed

class FlagValueGetter(val repository: KeyValueStore, val key: String) : Function0<Any?> {
    override fun invoke(): Any? = repository.getBoolean(key)
}
