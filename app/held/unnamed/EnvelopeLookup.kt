/*
 * Resolves an envelope for one identifier once the device country and user consent allow it, and
 * reports each outcome through AtsManagerHelper. An envelope identifier is refreshed through the
 * bloom filter manager. Email, phone and custom identifiers send their hashes or id to
 * requestEnvelope with a fixed per-type code. Failed country or consent checks throw
 * IllegalArgumentException, so their messages reach the same error delivery as other failures.
 * Cancellation is only logged.
 */
package unnamed

import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.LRCustomIdentifier
import com.liveramp.ats.model.LREmailIdentifier
import com.liveramp.ats.model.LREnvelopeIdentifier
import com.liveramp.ats.model.LRIdentifierData
import com.liveramp.ats.model.LRPhoneIdentifier
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class EnvelopeLookup(val data: LRIdentifierData) {
    suspend fun CoroutineScope.lookup() {
        try {
            if (!AtsManagerHelper.checkCountryEnabled()) throw IllegalArgumentException("Device country is not enabled in ATS placement.")

            // The legal rule is stored before the consent check because both hasConsent and
            // refreshEnvelope read it.
            AtsManagerHelper.legalRule = AtsManagerHelper.determineLegalRule()

            val hasConsent = AtsManagerHelper.hasConsent(AtsManagerHelper.legalRule)
            logFine("Consent present: $hasConsent")

            if (hasConsent) {
                // Email hashes that are empty strings become null through takeIf, while phone and
                // custom values are passed unchanged.
                when (data) {
                    is LREnvelopeIdentifier -> {
                        // If no bloom filter manager is set, this also yields null, which leads to
                        // the error delivery below. The last argument is "//" followed by the
                        // package name.
                        val envelope = AtsManagerHelper.bloomFilterManager?.refreshEnvelope(
                            Envelope(data.envelope),
                            AtsManagerHelper.legalRule,
                            AtsManagerHelper.geoService?.getGeolocation(),
                            "//${AtsManagerHelper.appContext?.packageName.orEmpty()}",
                        )
                        if (envelope != null) {
                            AtsManagerHelper.deliverEnvelopes(envelope = envelope, identifierData = data)
                        } else AtsManagerHelper.deliverEnvelopes(error = LrError("Unable to get the envelope for identifier."), identifierData = data)
                    }

                    is LREmailIdentifier -> AtsManagerHelper.requestEnvelope(
                        mapOf(
                            "SHA-1" to data.sha1?.takeIf { it.isNotEmpty() },
                            "SHA-256" to data.sha256?.takeIf { it.isNotEmpty() },
                            "MD5" to data.md5?.takeIf { it.isNotEmpty() },
                        ),
                        4,
                        identifierData = data
                    )

                    is LRPhoneIdentifier -> AtsManagerHelper.requestEnvelope(
                        mapOf("SHA-1" to data.sha1),
                        11,
                        identifierData = data
                    )

                    is LRCustomIdentifier -> AtsManagerHelper.requestEnvelope(
                        mapOf("CustomId" to data.customId),
                        15,
                        identifierData = data
                    )
                }
            } else throw IllegalArgumentException("No consent provided by user!")
        } catch (e: CancellationException) {
            logFine("Consent check has been canceled.")
        } catch (e: IllegalArgumentException) {
            logSevere(e.localizedMessage)
            // A null message falls back to a fixed text, so the caller still receives an error for
            // this identifier.
            AtsManagerHelper.deliverEnvelopes(error = LrError(e.localizedMessage ?: "Unknown error occurred!"), identifierData = data)
        } catch (e: Exception) {
            logSevere(e.localizedMessage)
            AtsManagerHelper.deliverEnvelopes(
                error = LrError(e.localizedMessage ?: "Unknown error occurred!"),
                identifierData = data
            )
        }
    }
}
