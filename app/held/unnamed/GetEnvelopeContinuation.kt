/*
 * Builds a coroutine block that fetches an identity envelope on the IO dispatcher and reports the
 * outcome through LRAtsManagerHelper.deliverEnvelopes: the envelope on success, or an LrError when
 * no envelope API is set, the fetch gives null, or it throws.
 */
package unnamed

import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.LRIdentifierData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal fun getEnvelopeForIdentifierBlock(
    identifierData: LRIdentifierData,
    hashes: HashMap<String, String>,
    flags: Int,
): suspend CoroutineScope.() -> Unit = {
    var envelope: Envelope? = null
    try {
        withContext(Dispatchers.IO) {
            val envelopeApi = LRAtsManagerHelper.envelopeApi
            // With no envelope API configured, envelope stays null and the failure branch below
            // reports it.
            envelope = if (envelopeApi != null) {
                envelopeApi.fetchEnvelope(
                    hashes["SHA-1"],
                    hashes["SHA-256"],
                    hashes["MD5"],
                    hashes["CustomId"],
                    flags,
                    LRAtsManagerHelper.legalRule,
                    LRAtsManagerHelper.geolocationProvider?.currentGeolocation(),
                    "//" + (LRAtsManagerHelper.context?.packageName ?: ""),
                )
            } else {
                null
            }
        }
        // Copied into a local val so the null check can smart-cast, which the captured var does
        // not allow.
        val result = envelope
        if (result != null) {
            LRAtsManagerHelper.deliverEnvelopes(
                envelope = result,
                lrError = null,
                identifierData = identifierData,
            )
        } else {
            LRAtsManagerHelper.deliverEnvelopes(
                envelope = null,
                lrError = LrError(
                    description = "Unable to get the envelope for identifier.",
                ),
                identifierData = identifierData,
            )
        }
    } catch (exception: CancellationException) {
        // Caught ahead of the general Exception handler, so cancellation cancels the scope instead
        // of being delivered as an envelope error.
        cancel("Fetching envelope has been canceled.")
    } catch (exception: Exception) {
        LRAtsManagerHelper.deliverEnvelopes(
            envelope = null,
            lrError = LrError(
                description = "Error occurred while getting the envelope: " + exception.message,
            ),
            identifierData = identifierData,
        )
    }
}
