/*
 * Reads a JSON string from the fetcher under a fixed key and decodes it into OpenWebSpotIds. A
 * missing string gives null, and so does a JSON null. A string that fails to decode is reported to
 * the logger as a non-fatal exception carrying the key, the raw value and the parser message, and
 * also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.OpenWebSpotIds
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

internal class OpenWebSpotIdsProvider(private val dependencies: OpenWebSpotConfigSource) :
    Function0<OpenWebSpotIds?> {

    private val spotIdsKey = "openweb_spot_ids"
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.OpenWebSpotIdsParseError

    override fun invoke(): OpenWebSpotIds? {
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val rawValue = dependencies.fetcher.getString(spotIdsKey)
        return rawValue?.let { jsonString ->
            try {
                // The nullable serializer lets a literal JSON null decode to null instead of
                // failing.
                dependencies.cache.json.decodeFromString(OpenWebSpotIds.serializer().nullable, jsonString)
            } catch (error: SerializationException) {
                val exception = FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $spotIdsKey, with value: $jsonString because: ${error.message}"
                )
                dependencies.logger.logNonFatal(exception, false)
                null
            }
        }
    }
}
