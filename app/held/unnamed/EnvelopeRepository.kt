/*
 * Fetches and refreshes identity envelopes over the envelope service and merges the reply into an
 * Envelope object. retrieveEnvelope and refreshEnvelope both notify the listener, send identifiers
 * together with consent values read from the listener, and hand a successful reply to
 * handleEnvelopeResponse. That method writes up to three envelope fields according to each
 * returned type code. Failures of every kind are logged and reach the caller as null rather than
 * as exceptions.
 */
package unnamed

import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.EnvelopeResponse
import com.liveramp.ats.model.EnvelopeType
import com.liveramp.ats.model.Geolocation
import com.liveramp.ats.model.LegalRule

/**
 * config and listener are optional: without config the placement id is sent as null, and without a
 * listener no notifications happen and all four consent values are sent as null.
 */
open class EnvelopeRepository(
    val retrofitClient: ServiceClient,
    val config: ConfigurationProvider?,
    val listener: EnvelopeEventListener?
) {
    /**
     * digest is sent only beside identifiers that are present, so a call with just an email sends
     * digest paired with the email and null for both halves of the other three pairs.
     */
    open suspend fun retrieveEnvelope(
        refreshToken: String?,
        email: String?,
        installIdentifier: String?,
        aeidToken: String?,
        digest: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        imei: String?
    ): Envelope? {
        // Variable initialization
        val envelope = Envelope()

        // Notify start
        listener?.notifyStart(legalRule)
        listener?.notifyStartWithGeolocation(legalRule, geolocation)

        try {
            // Call api with parameters
            val bodyResponse = retrofitClient.envelopeService.fetchEnvelope(
                config?.configuration?.pId,
                if (refreshToken != null) digest else null,
                refreshToken,
                if (email != null) digest else null,
                email,
                if (installIdentifier != null) digest else null,
                installIdentifier,
                if (aeidToken != null) digest else null,
                aeidToken,
                listener?.consentType,
                listener?.consentValue,
                listener?.secondaryConsentType,
                listener?.secondaryConsentValue,
                imei
            )

            // Check body is success or not
            return if (bodyResponse.response.isSuccessful) {
                // A fresh empty Envelope is filled here, so types missing from the reply stay at
                // their Envelope() defaults.
                handleEnvelopeResponse(bodyResponse, envelope, true)
            } else {
                logEnvelopeFailure(bodyResponse.errorBody?.string(), true)
                null
            }
        } catch (e: Exception) {
            // Network or parsing exceptions are swallowed after logging and fall through to the
            // null return below.
            logWarning("Failed to retrieve envelope. ${e.message}")
        }

        return null
    }

    /**
     * isRetrieve only picks the verb in the message, keeping one log format for both flows.
     */
    fun logEnvelopeFailure(errorMessage: String?, isRetrieve: Boolean) {
        logWarning("Failed to ${if (isRetrieve) "retrieve" else "refresh"} envelope: $errorMessage")
    }

    /**
     * envelope and envelope24 are sent, each with its type code only when the value is non-null;
     * envelope25 is not sent. On success the passed envelope is updated in place and returned.
     */
    open suspend fun refreshEnvelope(
        envelope: Envelope,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        installIdentifier: String?
    ): Envelope? {
        // Notify refresh start
        listener?.notifyStart(legalRule)
        listener?.notifyStartWithGeolocation(legalRule, geolocation)

        try{
            val bodyResponse = retrofitClient.envelopeService.refreshEnvelope(
                config?.configuration?.pId,
                if (envelope.envelope != null) EnvelopeType.LIVERAMP.code else null,
                envelope.envelope,
                if (envelope.envelope24 != null) EnvelopeType.FACEBOOK.code else null,
                envelope.envelope24,
                listener?.consentType,
                listener?.consentValue,
                listener?.secondaryConsentType,
                listener?.secondaryConsentValue,
                installIdentifier
            )

            return if (bodyResponse.response.isSuccessful) {
                handleEnvelopeResponse(bodyResponse, envelope, false)
            } else {
                logEnvelopeFailure(bodyResponse.errorBody?.string(), false)
                null
            }
        }catch (e: Exception){
            logWarning("Failed to refresh envelope. ${e.message}")
        }
        return null
    }

    /**
     * Only 204 and 200 count as outcomes: 204 means no envelope for this placement and yields
     * null, 200 merges the body, and any other code, even one the caller saw as successful, is
     * logged as a failure and yields null.
     */
    fun handleEnvelopeResponse(
        bodyResponse: ApiResponse<EnvelopeResponse>,
        envelope: Envelope,
        isRetrieve: Boolean
    ): Envelope? {
        val response = bodyResponse.response
        when (response.code) {
            204 -> {
                logWarning("Backend response no content. Please check placement configuration.")
                return null
            }
            200 -> {
                val action = if (isRetrieve) "Generating new" else "Refreshing"

                logInfo("$action envelope: ${response.request.url}")
                logInfo("Response ${if (isRetrieve) "get" else "refresh"} envelope: ${bodyResponse.body?.envelopes}")

                // A null body or null envelope list leaves the envelope unchanged yet still
                // returns it as a success.
                bodyResponse.body?.let { responseBody ->
                    responseBody.envelopes?.forEach { envelopeModel ->
                        when (envelopeModel.type) {
                            // Each returned entry overwrites one field: an entry carrying an error
                            // clears that field instead of keeping the old value, and unknown type
                            // codes are ignored. If a type appears twice, the later entry wins.
                            EnvelopeType.LIVERAMP.code -> {
                                if (envelopeModel.error != null) {
                                    logWarning("Failed to ${if (isRetrieve) "retrieve" else "refresh"} LiveRamp envelope: ${envelopeModel.error}")
                                    envelope.envelope = null
                                } else {
                                    envelope.envelope = envelopeModel.value
                                }
                            }

                            EnvelopeType.FACEBOOK.code -> {
                                if (envelopeModel.error != null) {
                                    logWarning("Failed to ${if (isRetrieve) "retrieve" else "refresh"} Facebook envelope: ${envelopeModel.error}")
                                    envelope.envelope24 = null
                                } else {
                                    envelope.envelope24 = envelopeModel.value
                                }
                            }

                            EnvelopeType.PAIR.code -> {
                                if (envelopeModel.error != null) {
                                    logWarning("Failed to ${if (isRetrieve) "retrieve" else "refresh"} Pair envelope: ${envelopeModel.error}")
                                    envelope.envelope25 = null
                                } else {
                                    envelope.envelope25 = envelopeModel.value
                                }
                            }
                        }
                    }
                }
                return envelope
            }
            else -> {
                logEnvelopeFailure(bodyResponse.errorBody?.string(), isRetrieve)
                return null
            }
        }
    }

}
