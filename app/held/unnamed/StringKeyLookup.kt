/*
 * Reads getBool(key) from the store each time it is invoked.
 */
package unnamed

class StringKeyLookup(private val source: KeyValueStore, private val key: String) : () -> Boolean {
    override fun invoke(): Boolean = source.getBool(key)
}
