/*
 * Reads one string from scope.config and decodes it as JSON with StringValueSerializer, returning
 * the decoded value or null. A decode failure is reported through scope.errorReporter as a
 * non-fatal exception tagged with nonFatalError, and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamReader7(
    val scope: StringResolverScope
) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val adUnitKey: String = "ad_unit_match_page_bottom_banner"

    override fun invoke(): Any? {
        // The check runs before the config is read, so a null nonFatalError throws even when the
        // key is absent.
        val error = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val value = scope.config.getString(adUnitKey)
        val fallback: Any? = null
        // A missing key gives null without reporting anything.
        val result = if (value != null) {
            try {
                scope.jsonProvider.format.decode(SerializerFactory.create(StringValueSerializer), value)
            } catch (e: SerializationException) {
                scope.errorReporter.report(
                    FcNonFatalException(error, "Could not parse key: $adUnitKey, with value: $value because: ${e.message}"),
                    false
                )
                null
            }
        } else {
            null
        }
        return result ?: fallback
    }

}
