/*
 * Suspending operations on stored Bloom filter data: upload it, load it (null when there is none),
 * save it, and add, remove or look up string entries keyed by a tag.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterData

/**
 * Interface defining contract for Bloom filter data operations
 */
interface BloomFilterRepository {
    suspend fun uploadFilter(): Boolean

    suspend fun loadFilter(): BloomFilterData?

    suspend fun saveFilter(data: BloomFilterData)

    suspend fun addEntry(
        entry: String,
        tag: String,
    )

    suspend fun removeEntry(tag: String)

    suspend fun findEntry(tag: String): String
}
