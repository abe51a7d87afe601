/*
 * Reads a string from the store by key and returns it only when it is non-null and not blank, else
 * null.
 */
package unnamed

class NonBlankStringProvider13(private val cache: KeyValueStore, private val key: String) : () -> String? {

    override fun invoke(): String? {
        val value = cache.getString(key)
        if (value != null) {
            if (!value.isBlank()) {
                return value
            }
        }
        return null
    }
}
