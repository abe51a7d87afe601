/*
 * Wraps an optional delegate cache and merges any per-key override snapshot into the records it
 * loads. Name collection is passed straight through to the delegate. With no delegate, a load can
 * return only an override snapshot, and every name set is empty.
 */
package unnamed

internal class LocalRecordCache : FieldNameCollector() {
  private val overrides = mutableMapOf<String, RecordOverride>()

  override fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record? {
    return try {
      // Any exception thrown by the delegate or by the merge yields null instead of propagating.
      mergeWithOverride(delegate?.loadRecord(key, cacheHeaders), key)
    } catch (e: Exception) {
      null
    }
  }

  override fun loadRecords(keys: List<String>, cacheHeaders: CacheHeaders): Collection<Record> {
    val records = delegate?.loadRecords(keys, cacheHeaders)?.associateBy { it.key } ?: emptyMap()
    // Results follow the order of keys, and a key with neither a stored record nor an override
    // snapshot is dropped.
    return keys.mapNotNull { key ->
      mergeWithOverride(records[key], key)
    }
  }

  override fun collectNames(record: Record, cacheHeaders: CacheHeaders): Set<String> {
    return delegate?.collectNames(record, cacheHeaders) ?: emptySet()
  }

  override fun collectNamesFor(records: Collection<Record>, cacheHeaders: CacheHeaders): Set<String> {
    return delegate?.collectNamesFor(records, cacheHeaders) ?: emptySet()
  }

  private fun mergeWithOverride(
    record: Record?,
    key: String
  ): Record? {
    val override = overrides[key]
    var merged = record
    // With a stored record, the snapshot is applied as an update and the first element of the
    // returned pair is kept; with no stored record, the snapshot itself is returned.
    if (override != null) {
      // we are overriding those fields
      merged = record?.let {
        it.applyUpdate(override.snapshot!!).first
      } ?: override.snapshot
    }
    return merged
  }

  private class RecordOverride {
    val snapshot: Record? = null
  }
}
