/*
 * Returns the string stored under key, or null when it is missing or blank.
 */
package unnamed

class NonBlankLookup(
    val source: KeyValueStore,
    val key: String,
) : () -> String? {
    override fun invoke() =
        source
            .getString(key)
            ?.takeUnless { it.isBlank() }
}
