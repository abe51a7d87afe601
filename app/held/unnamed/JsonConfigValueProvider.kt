/*
 * Supplies one remote config value on demand: invoke reads the string stored under a fixed key and
 * decodes it with the JSON instance from source. A parse failure is reported to
 * source.errorReporter as a non-fatal error, and then null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

internal class JsonConfigValueProvider(
    @JvmField val source: JsonParameterSource
) : Function0<Any?> {

    @JvmField
    val nonFatalError: NonFatalErrorType? = ConfigErrorKind.RemoteConfigParseError

    @JvmField
    val key: String = "ad_unit_match_list_repeating_mpu"

    override fun invoke(): Any? {
        val nonFatalError = this.nonFatalError
        // A null error kind throws IllegalArgumentException before config is read.
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val value = source.config.getString(key)
        // A missing key yields null, and nothing is reported.
        val parsed = if (value != null) {
            try {
                source.jsonProvider.json.decodeFromString(SerializerBuilders.wrap(StringValueSerializer), value)
            } catch (e: SerializationException) {
                val message = "Could not parse key: $key, with value: $value because: ${e.message}"
                val error = FcNonFatalException(nonFatalError, message)
                source.errorReporter.report(error, false)
                // After reporting, a parse failure returns null, just as a missing key does.
                null
            }
        } else {
            null
        }
        return parsed
    }
}
