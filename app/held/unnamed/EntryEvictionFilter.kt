package unnamed

/** Keeps entries whose key index lies in the active range; disposes the others and reports them for removal. */
class EntryEvictionFilter(val cache: BoundedCache) : Function1<Map.Entry<Any?, SubcomposeHolder.Callback2>, Boolean> {
    override fun invoke(entry: Map.Entry<Any?, SubcomposeHolder.Callback2>): Boolean {
        val key = entry.key
        val value = entry.value
        val index = cache.keyIndexMap.indexOf(key)
        // A key missing from keyIndexMap gets -1, so it is disposed just like an index at or
        // beyond activeCount.
        if (index >= 0 && index < cache.activeCount) {
            return false
        }
        value.dispose()
        return true
    }
}
