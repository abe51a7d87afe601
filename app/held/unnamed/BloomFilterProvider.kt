/*
 * Keeps a local cache of Bloom filters in step with an API and tests stored identifiers against
 * downloaded filter binaries. The instance methods hand their work to companion functions that
 * take the provider as a parameter, so a subclass that overrides hasStaleFilters or
 * getCachedFilters changes what that shared logic sees. A refresh compares API versions with
 * cached rows, replaces new or changed rows and starts binary downloads. matchIdentifiers rebuilds
 * filter parameters from the stored entry, reads the file's bits and records each identifier
 * through one of two database paths.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterData
import com.liveramp.ats.model.BloomFilterResponse
import com.liveramp.ats.model.BloomFilterSyncStatus
import com.liveramp.ats.model.DealIDStatus
import com.liveramp.ats.model.Identifier
import com.liveramp.ats.model.IdentifierDeal
import java.io.File
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ln

open class BloomFilterProvider(
    val api: BloomFilterApi?,
    val storage: ClientHolder?,
    val fileManager: ConfigurationStorage?
) {
    open suspend fun hasStaleFilters(responses: List<BloomFilterResponse?>?) = hasChangedFilters(this, responses)
    open suspend fun refresh() = refreshBloomFilters(this)
    open suspend fun getDealIds() = loadDealIds(this)

    /**
     * Returns null when any link of the storage chain is null. Status code treats that null
     * differently from an empty list.
     */
    open suspend fun getCachedFilters(): List<BloomFilterData>? =
        storage?.databaseManager?.database?.q()?.saveFilter()

    open suspend fun getSyncStatus(forceSync: Boolean) =
        computeSyncStatus(this, forceSync)

    open suspend fun getDealIdStatus(isOffline: Boolean) =
        computeDealIdStatus(this, isOffline)

    /**
     * Yields an empty list rather than null when no cache is reachable.
     */
    suspend fun getDealIDsFromCachedBloomFilters(): List<String> =
        getCachedFilters()?.map { it.dealId }.orEmpty()


    /**
     * Filters without an expiryDate are never removed. Expiry is compared with the current time in
     * milliseconds, matching the times-1000 scaling in toEntity.
     */
    suspend fun removeExpiredBloomFilters() {
        val now = Calendar.getInstance().timeInMillis
        getCachedFilters()?.forEach { filter ->
            filter.expiryDate?.let { expiry ->
                if (now > expiry) {
                    storage?.removeFilter(filter.dealId)
                    fileManager?.deleteFileIfExists(filter.filePath)
                }
            }
        }
    }

    /**
     * Expiry and creation dates are multiplied by 1000 to match Calendar millisecond times. The
     * second field is left null here.
     */
    private fun BloomFilterResponse?.toEntity() = BloomFilterData(
        this?.dealId.orEmpty(),
        null,
        this?.dealName,
        this?.status,
        this?.version,
        this?.expiryDate?.times(1000L),
        this?.salt,
        this?.inputSize,
        this?.sizeInBytes,
        this?.dateCreated?.times(1000L),
        this?.accuracy,
        this?.creator,
    )

    private fun BloomFilterResponse?.url() =
        "https://api-prod.launch.liveramp.com/bloom-filters-mobile/bloom-filter-binary/${this?.dealName}"

    companion object {

        suspend fun matchIdentifiers(
            provider: BloomFilterProvider,
            identifiers: List<Identifier>?,
            dealId: String?,
            filePath: String?
        ) {
            // Returns without side effects on an empty identifier list, a blank deal id or a file
            // that is absent.
            if (identifiers.isNullOrEmpty() || dealId.isNullOrBlank()) return

            val file = filePath?.let { File(it) }
            if (file == null || !file.exists()) return

            // Without a stored entry the defaults give salt "", inputSize 0 and accuracy 0.0. The
            // accuracy of 0 makes ln(1.0) zero, so m is 0 and bitCount becomes 8.
            val entry = provider.storage?.databaseManager?.database?.q()?.findEntry(dealId)
            val binary = file.readBytes()

            // Set up BloomFilter
            val salt = entry?.salt ?: ""
            val inputSize = entry?.inputSize ?: 0
            val accuracy = entry?.accuracy ?: 0.0
            val filter = BloomFilter()
            filter.inputSize = inputSize
            filter.salt = salt
            // For 1000 inputs at accuracy 0.99, this is 1000 × 4.605 / 0.4805 = 9585. Since 9585 %
            // 8 is 1, adding 7 gives 9592. A multiple of 8 still gains a full 8, so 9584 also
            // becomes 9592.
            val m = (-inputSize * ln(1.0 - accuracy) / (ln(2.0) * ln(2.0))).toInt()
            filter.bitCount = m + (8 - (m % 8))
            // bitCount / inputSize is integer division. For 9592 bits and 1000 inputs that gives
            // 9, times ln 2 is 6.24, so 6 hashes. An input size of 0 gives no hashes here.
            val kf = if (filter.inputSize == 0) 0 else (filter.bitCount / filter.inputSize * ln(2.0)).toInt()
            // At least one hash is always used, even when the division above yields 0.
            filter.hashCount = if (kf <= 0) 1 else kf
            // Replaced at the assignment of set below. Only bitCount, hashCount and salt from this
            // setup are read by the lookup.
            filter.bits = LongBitSet(filter.bitCount)

            // Deserialize the stored filter bits, most significant bit of each byte first
            val set = LongBitSet(binary.size * 8)
            binary.forEachIndexed { i, byte ->
                for (k in 0..7) {
                    // Infix calls bind left to right, so this reads as ((byte shl k) and 0x80) shr
                    // 7, which is bit 7-k of the byte. For 0xA0, k = 0, 1, 2 gives 1, 0, 1.
                    val bit = (byte.toInt() shl k) and 0x80 shr 7
                    val n = i * 8 + k
                    // Grows the set when a bit index reaches its size. The word array is widened
                    // to hold index n.
                    if (n >= set.size) {
                        set.size = n + 1
                        if (n / 64 >= set.words.size) {
                            set.words = set.words.copyOf((n + 64) / 64)
                        }
                        // Clear every bit past the new size
                        val (wi, bi) = LongBitSet.locate(set.size - 1)
                        val bitIndex = bi.toInt()
                        // The mask -1L ushr (63 - b) keeps bits 0 through b of the last word, so
                        // no stale bit lies beyond the new size.
                        set.words[set.words.size - 1] = set.words[set.words.size - 1] and ((-1L ushr (63 - bitIndex)))
                        for (z in wi + 1 until set.words.size) {
                            set.words[z] = 0L
                        }
                    }
                    val (wordIndex, bitIndexLong) = LongBitSet.locate(n)
                    val bitIndex = bitIndexLong.toInt()
                    // Sets or clears exactly one bit, so every bit up to binary.size × 8 is
                    // written.
                    set.words[wordIndex] = if (bit == 1) (set.words[wordIndex] or (1L shl bitIndex)) else (set.words[wordIndex] and (1L shl bitIndex).inv())
                }
            }
            filter.bits = set

            // An identifier counts as present only when all hashCount probes hit set bits; all()
            // stops at the first miss. A null md5 counts as absent.
            identifiers.forEach { identifier ->
                val isIn = identifier.md5?.let { md5 ->
                    val md5Bytes = md5.map { it.code.toByte() }.toByteArray()
                    (0 until filter.hashCount).all { kInt ->
                        val saltBytes = "${filter.salt}$kInt".map { it.code.toByte() }.toByteArray()
                        // Each probe hashes the md5 bytes plus the salt followed by k with
                        // "sha256". It then hashes that digest plus the same salt text with "md5".
                        val sha256 = HashUtils3.digest("sha256", md5Bytes + saltBytes)
                        val saltBytes2 = "${filter.salt}$kInt".map { it.code.toByte() }.toByteArray()
                        val hashBytes = HashUtils3.digest("md5", sha256 + saltBytes2)
                        var hash = 0
                        // Signed bytes are folded into an Int that wraps on overflow. After four
                        // more shifts by 8, older bytes are shifted out, so only the last four
                        // digest bytes decide the hash.
                        for (b in hashBytes) hash = (hash shl 8) + b
                        // abs of a remainder smaller in magnitude than bitCount gives an index in
                        // 0 until bitCount.
                        val idx = abs(hash % filter.bitCount)
                        val (wordIndex, bitIndexLong) = LongBitSet.locate(idx)
                        val bitIndex = bitIndexLong.toInt()
                        idx < set.size &&
                                (set.words[wordIndex] and (1L shl bitIndex)) != 0L
                    }
                } ?: false

                // A match saves an IdentifierDeal for the user. Otherwise the deal and user go to
                // t().sendRequest.
                if (isIn) {
                    provider.storage?.databaseManager?.saveIdentifierDeal(IdentifierDeal(identifier.userId, dealId))
                } else {
                    provider.storage?.databaseManager?.database?.t()?.sendRequest(dealId, identifier.userId)
                }
            }
        }

        /**
         * Null responses give null. An empty list gives false. A response counts as changed when
         * no cached row has its dealId or the versions differ. A null cache makes every response
         * changed.
         */
        suspend fun hasChangedFilters(
            provider: BloomFilterProvider,
            responses: List<BloomFilterResponse?>?
        ): Boolean? {
            if (responses == null) return null
            val cached = provider.getCachedFilters()
            return responses.any { response ->
                val cachedFilter = cached?.firstOrNull { it.dealId == response?.dealId }
                cachedFilter == null || cachedFilter.version != response?.version
            }
        }

        suspend fun refreshBloomFilters(
            provider: BloomFilterProvider
        ) {
            val responses = provider.api?.responses
            val hasStale = provider.hasStaleFilters(responses)
            // Proceeds only on true, so a null result also stops the refresh.
            if (hasStale != true) return
            val identifiers = provider.storage?.databaseManager?.getAllIdentifiers()
            responses?.forEach { response ->
                val cached = provider.getCachedFilters()?.firstOrNull { it.dealId == response?.dealId }
                when {
                    cached == null -> {
                        provider.storage?.insertFilter(response.toEntity())
                        provider.api?.downloadBinary(response.url(), BloomFilterCallback(provider, response, identifiers))
                    }
                    cached.version != response?.version -> {
                        // The old row and its file are removed before the new row is inserted
                        // under the same deal id.
                        provider.storage?.removeFilter(cached.dealId)
                        provider.fileManager?.deleteFileIfExists(cached.filePath)
                        provider.storage?.insertFilter(response.toEntity())
                        provider.api?.downloadBinary(response.url(), BloomFilterCallback2(provider, response, identifiers))
                    }
                }
            }
        }

        /**
         * Uses fetchResponses rather than the responses property. Drops null and blank deal ids,
         * and returns null when there is no api.
         */
        suspend fun loadDealIds(
            provider: BloomFilterProvider
        ): List<String>? =
            provider.api?.fetchResponses()?.mapNotNull { it?.dealId?.takeIf { id -> id.isNotBlank() } }

        suspend fun computeSyncStatus(
            provider: BloomFilterProvider,
            forceSync: Boolean
        ): BloomFilterSyncStatus {
            val responses = provider.api?.responses
            val hasChanges = provider.hasStaleFilters(responses)
            val cachedFilters = provider.getCachedFilters()
            val cachedDealIds = provider.getDealIDsFromCachedBloomFilters()
            val latestDealIds = provider.api?.responses?.map { it?.dealId }
            // Branch order matters: forceSync wins over everything. Past the null check,
            // hasChanges is a plain Boolean.
            return when {
                forceSync -> BloomFilterSyncStatus.ERROR
                hasChanges == null -> BloomFilterSyncStatus.ERROR
                cachedFilters == null && hasChanges -> BloomFilterSyncStatus.ERROR
                cachedFilters.isNullOrEmpty() && hasChanges -> BloomFilterSyncStatus.ERROR
                // Changes with a non-empty cache mean the cache is partly current.
                hasChanges -> BloomFilterSyncStatus.PARTIAL
                latestDealIds == null -> BloomFilterSyncStatus.FULL
                // With no changes, cache [A, B] against latest [A] fails containsAll and falls to
                // PARTIAL.
                latestDealIds.containsAll(cachedDealIds) -> BloomFilterSyncStatus.FULL
                else -> BloomFilterSyncStatus.PARTIAL
            }
        }

        suspend fun computeDealIdStatus(
            provider: BloomFilterProvider,
            isOffline: Boolean
        ): DealIDStatus {
            val responses = provider.api?.responses
            val hasChanges = provider.hasStaleFilters(responses)
            val cachedFilters = provider.getCachedFilters()

            return when {
                // Offline wins over every other state.
                isOffline -> DealIDStatus.OFFLINE
                hasChanges == null -> DealIDStatus.ERROR
                cachedFilters == null && hasChanges -> DealIDStatus.ERROR
                cachedFilters.isNullOrEmpty() && hasChanges -> DealIDStatus.ERROR
                // No changes gives FULL even when the cache is empty. Changes with a non-empty
                // cache give PARTIAL.
                !hasChanges -> DealIDStatus.FULL
                else -> DealIDStatus.PARTIAL
            }
        }
    }
}
