package unnamed

/**
 * A singleton object that maps a Map.Entry with a CaseInsensitiveString key
 * into a KeyValueEntry<String, Any?> pair.
 */
internal object EntryToPairMapper : (Map.Entry<CaseInsensitiveString, Any?>) -> KeyValueEntry<String, Any?> {
    override fun invoke(entry: Map.Entry<CaseInsensitiveString, Any?>): KeyValueEntry<String, Any?> {
        // Yields the plain String held in the key's content; the value, including null, is passed
        // through unchanged.
        return KeyValueEntry(entry.key.content, entry.value)
    }
}
