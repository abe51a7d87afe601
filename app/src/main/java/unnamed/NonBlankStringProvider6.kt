/*
 * Reads the stored string for key, returning null when it is missing or blank.
 */
package unnamed

class NonBlankStringProvider6(
    private val storage: KeyValueStore,
    private val key: String
) : () -> String? {

    override fun invoke(): String? {
        return storage.getString(key)?.takeIf(String::isNotBlank)
    }

}
