package unnamed

/**
 * Looks up the value stored under [key]; blank values count as missing.
 */
class NonBlankStringLookup7(val store: KeyValueStore, val key: String) : Function0<String?> {
    /**
     * Null, empty and whitespace-only values all come back as null.
     */
    override fun invoke(): String? = store.getString(key).takeUnless { it.isNullOrBlank() }
}
