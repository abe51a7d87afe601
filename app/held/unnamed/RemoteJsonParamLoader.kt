/*
 * Reads one string setting, decodes it as JSON and returns the result, or returns null when the
 * key is missing or decoding throws a SerializationException, reporting the latter as a non-fatal
 * error.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class RemoteJsonParamLoader(@JvmField val source: StringResolverScope) : Function0<Any?> {
    @JvmField
    val nonFatalError: NonFatalReason? = ConfigErrorKind.RemoteConfigParseError

    @JvmField
    val key: String = "ad_unit_trending_bfa"

    override operator fun invoke(): Any? {
        // Checked before the settings lookup, so a parse failure always has an error kind to
        // report.
        val error = nonFatalError
          ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val source = source
        // A missing key yields null without decoding.
        val value = source.settings.getString(key) ?: return null
        return try {
            source.jsonProvider.json.decode(SerializerFactory.derive(TextSerializer), value)
        } catch (e: SerializationException) {
            val message = "Could not parse key: $key, with value: $value because: ${e.message}"
            source.logger.report(FcNonFatalException(error, message), false)
            // Callers get the same null for a value that fails to decode as for a missing key.
            null
        }
    }
}
