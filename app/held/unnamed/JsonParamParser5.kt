/*
 * Reads the ad-unit setting from the owner's settings and decodes it as JSON, returning null when
 * the key is absent or decoding fails. Decoding failures are reported through the owner's logger
 * with the configured error kind.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

public class JsonParamParser(
    val owner: StringTitleLoader,
) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val adUnitKey: String = "ad_unit_article_detail_bottom_banner"

    override fun invoke(): Any? {
        // The error kind is checked before any settings read, so a null kind throws even when the
        // key is missing.
        val error = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        // A missing key yields null without any parse attempt.
        val rawValue = owner.settings.getString(adUnitKey)
        val parsed: Any? = if (rawValue != null) {
            try {
                owner.json.format.decodeFromString(Serializers.wrap(TextSerializer.INSTANCE), rawValue)
            } catch (e: SerializationException) {
                val message = "Could not parse key: $adUnitKey, with value: $rawValue because: ${e.message}"
                // Only SerializationException is caught here; after reporting, null is returned
                // instead of the exception propagating.
                owner.logger.report(FcNonFatalException(error, message), false)
                null
            }
        } else {
            null
        }
        return parsed
    }
}
