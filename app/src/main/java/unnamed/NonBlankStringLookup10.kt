package unnamed

internal class NonBlankStringLookup10(
    val store : KeyValueStore,
    val key : String
) : () -> String? {
    /**
     * Treats a missing, empty or whitespace-only stored value as null.
     */
    override operator fun invoke(): String? = store.getString(key).let { if (it.isNullOrBlank()) null else it }
}
