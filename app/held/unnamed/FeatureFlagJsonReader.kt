/*
 * Reads one boolean flag stored as a JSON string and decodes it, returning null when the key is
 * missing, holds JSON null, or fails to parse. A parse failure is wrapped in FcNonFatalException
 * with the configured error type and reported before the null is returned. Being a function
 * object, it is read by simply invoking it.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

public class FeatureFlagJsonReader(
    private val settings: RemoteConfig.BooleanSettingLoader,
) : () -> Any? {

    private val flagKey: String = "feature_flag_app_habibi_enabled"
    private val fallbackError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        // JSON-based parameters need an error type for reporting values that fail to parse.
        val nonFatalError = fallbackError
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key returns null without parsing; a stored JSON null also decodes to null.
        return settings.store.getString(flagKey)?.let { json ->
            try {
                // For example, a stored "true" yields true, while "\"yes\"" throws
                // SerializationException.
                settings.dependencies.jsonCodec.decodeFromString(Boolean.serializer().nullable, json)
            } catch (e: SerializationException) {
                val message = buildString {
                    append("Could not parse key: ")
                    append(flagKey)
                    append(", with value: ")
                    append(json)
                    append(" because: ")
                    append(e.message)
                }
                val error = FcNonFatalException(nonFatalError, message)
                // The failure is reported only with isRemoteReporter set to false.
                settings.errorReporter.report(error, isRemoteReporter = false)
                // Callers get the same null as for a missing key, so they can't tell the two cases
                // apart.
                null
            }
        }
    }
}
