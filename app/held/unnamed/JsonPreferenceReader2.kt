/*
 * Reads the article bottom banner slot string from the settings store and decodes it as a nullable
 * JSON string value. A parse failure is reported as a non-fatal error and the result becomes null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonPreferenceReader2(val capture: StringResolverA2) : () -> Any? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val slotKey: String = "slot_uuid_article_bottom_banner"

    override fun invoke(): Any? {
        val params = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val settingsVal = capture.settingsStore.getString(slotKey)
        // When the key is absent, the result is null and nothing is decoded or reported.
        return settingsVal?.let {
            try {
                capture.config.json.decodeValue(
                    nullableSerializer(StringValueSerializer),
                    it
                )
            } catch (e: SerializationException) {
                // With propagateException = false, the error is only reported. The caller then
                // gets null, which it cannot tell apart from a missing key.
                capture.errorHandler.onError(
                    FcNonFatalException(
                        params,
                        "Could not parse key: $slotKey, with value: $it because: ${e.message}"
                    ),
                    propagateException = false
                )
                null
            }
        }
    }
}
