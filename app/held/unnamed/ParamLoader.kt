/*
 * Reads the JSON string stored under one fixed key and decodes it with the wrapped TextSerializer,
 * returning null when the key is absent or decoding fails. Decoding failures are reported as
 * non-fatal errors tagged with nonFatalError.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class ParamLoader(val params: JsonParamSource) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val adUnitKey = "ad_unit_article_unibet_commenting_banner"

    override fun invoke(): Any? {
        // This check runs before the key is read, so a null nonFatalError throws even when the key
        // is missing.
        val error = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")

        // A missing key returns null without any parsing.
        val rawValue = params.store.getString(adUnitKey)
        return if (rawValue != null) {
            try {
                // Only SerializationException is caught; any other exception propagates to the
                // caller.
                params.parser.json.decodeFromString(SerializerBuilders.wrap(TextSerializer), rawValue)
            } catch (e: SerializationException) {
                val message = e.message
                params.errorReporter.report(
                    FcNonFatalException(error, "Could not parse key: $adUnitKey, with value: $rawValue because: $message"),
                    false,
                )
                null
            }
        } else {
            null
        }
    }
}
