/*
 * Handles what follows a bloom filter download. Without forceUpload, it clears stored deals for
 * the advertising id. With forceUpload, it stores the id and email key, then matches the
 * identifiers.
 */
package unnamed

import com.liveramp.ats.model.Identifier

private suspend fun BloomFilterProvider.onBloomFilterDownloaded(
    forceUpload: Boolean,
    advertisingId: String?,
    identifiers: List<Identifier>,
    email: String?
) {
    if (!forceUpload) {
        // A null advertising id is passed on as an empty string.
        storage?.clearDeals(advertisingId.orEmpty())
    } else {
        storage?.run {
            manager?.database?.bloomFilterDao()?.storeKey(advertisingId.orEmpty(), email.orEmpty())
        }

        BloomFilterProvider.matchIdentifiers(this, identifiers, advertisingId, email)
    }
}
