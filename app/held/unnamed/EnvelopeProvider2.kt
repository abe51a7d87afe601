/*
 * Builds every envelope from new random strings instead of a service call: retrieval and refresh
 * each create an Envelope whose three fields are random strings, log it through logFine, and
 * return it. The service client, config and listener go only to the EnvelopeRepository
 * constructor.
 */
package unnamed

import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.Geolocation
import com.liveramp.ats.model.LegalRule

internal class EnvelopeProvider2(
    retrofitClient: ServiceClient,
    config: ConfigurationProvider?,
    listener: EnvelopeEventListener?,
) : EnvelopeRepository(retrofitClient, config, listener) {
    private val stringGenerator = MiscUtilsKt()

    /**
     * No argument is read. Each call yields new values of length 258 for core, 119 for pixel and
     * 64 for identityConfig.
     */
    override suspend fun retrieveEnvelope(
        appId: String?,
        deviceId: String?,
        sessionId: String?,
        apiKey: String?,
        retryCount: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        userAgent: String?,
    ): Envelope =
        Envelope(
            core = stringGenerator.randomString(258),
            pixel = stringGenerator.randomString(119),
            identityConfig = stringGenerator.randomString(64),
        ).also { logFine("Envelope generated: $it") }

    /**
     * The passed envelope is not reused, so a refresh has no link to its input.
     */
    override suspend fun refreshEnvelope(
        envelope: Envelope,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        userAgent: String?,
    ): Envelope =
        Envelope(
            core = stringGenerator.randomString(258),
            pixel = stringGenerator.randomString(119),
            identityConfig = stringGenerator.randomString(64),
        ).also { logFine("Envelope refreshed: $it") }
}
