package unnamed

/**
 * Returns the provider's bloom filter sync status.
 */
suspend fun BloomFilterProvider.getBloomFilterSyncStatus(): Boolean =
    getBloomFilterSyncStatus(false)
