/*
 * On each bloom filter result, launches a coroutine in a new IO scope that runs
 * BloomFilterDownloadContinuation with the success flag, the identifier, the owner, the response's
 * deal id and the segments given at construction.
 */
package unnamed

import com.liveramp.ats.model.BloomFilterResponse

class BloomFilterCallback(
    val owner: BloomFilterProvider,
    val bloomFilterResponse: BloomFilterResponse?,
    val segments: List<AtsSegment>
) : BloomFilterResultListener {

    override fun onResult(identifier: String?, success: Boolean) {
        val currentOwner = this.owner
        // Null when no response was supplied, and the continuation then receives a null deal id.
        val responseDealId = bloomFilterResponse?.dealId

        // Mask 3: the context and start arguments take their defaults.
        CoroutineSupport.startAsyncWithDefaults(
            CoroutineScopes.create(AppDispatchers.io),
            null,
            null,
            BloomFilterDownloadContinuation(
                success = success,
                owner = currentOwner,
                responseDealId = responseDealId,
                identifier = identifier,
                segments = segments,
                continuation = null,
            ),
            3,
        )
    }
}
