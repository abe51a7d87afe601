/*
 * Deferred read of the boolean stored under one key in a KeyValueStore.
 */
package unnamed

class KeyValueLookup2(val lookup: KeyValueStore, val key: String) : () -> Any? {
    override fun invoke(): Any? = lookup.getBoolean(key = key)
}
