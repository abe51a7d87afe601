/*
 * Declares suspending operations for identifier deals, consent, a request and timestamped events.
 */
package unnamed

import com.liveramp.ats.model.IdentifierDeal

internal interface IdentifierDealClient {
    suspend fun fetchIdentifierDeals(identifierDeal: IdentifierDeal?)

    suspend fun getConsent()

    suspend fun sendRequest()

    suspend fun submitEvent(event: String, timestamp: Long)
}
