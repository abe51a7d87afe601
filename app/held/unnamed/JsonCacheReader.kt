/*
 * Reads one fixed settings key, decodes its stored text as a JSON string and returns it, or
 * returns null. A missing key gives null without any report. A SerializationException is reported
 * as a non-fatal error carrying the key, the raw value and the message, and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Reads the JSON value stored under [key] from the settings of [source].
 * Parse failures are reported as non-fatal errors and yield null.
 */
class JsonCacheReader(val source: ConfigSource) : () -> Any? {
    val nonFatalError: JsonParseError? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "slot_uuid_matches_mpu_x"

    override fun invoke(): Any? {
        // requireNotNull throws IllegalArgumentException when the error kind is null, before any
        // settings read.
        val parameterError = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        val rawValue = source.settings.getString(key)
        val value = if (rawValue != null) {
            try {
                source.jsonProvider.json.decode(StringCompanion.stringSerializer(), rawValue)
            } catch (e: SerializationException) {
                val message = "Could not parse key: $key, with value: $rawValue because: ${e.message}"
                source.errorReporter.report(FcNonFatalException(parameterError, message), false)
                null
            }
        } else {
            null
        }
        return value ?: null
    }
}
