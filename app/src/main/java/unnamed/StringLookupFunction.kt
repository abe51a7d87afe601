/*
 * On each call, returns the boolean stored under key, typed as Any?.
 */
package unnamed

class StringLookupFunction(
    private val lookup: KeyValueStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? = lookup.getBoolean(key)
}
