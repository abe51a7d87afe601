/*
 * Reads one JSON string setting under a fixed key and decodes it as a nullable String. A missing
 * key or a JSON null gives null, and a SerializationException is reported as a non-fatal error
 * through source.reporter and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class JsonPreferenceReader3(
    private val source: StringSettingLoader,
) : () -> Any? {
    val nonFatalReporter: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val prefKey: String = "slot_uuid_match_page_top_mpu"

    override fun invoke(): Any? {
        // This fails with IllegalArgumentException before anything is read if no error kind is
        // set, because the parse-failure report needs one.
        val nonFatalError = requireNotNull(nonFatalReporter) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        val jsonString = source.settingsStore.getString(prefKey)
        if (jsonString == null) {
            return null
        }

        // Errors other than SerializationException are not caught and reach the caller.
        return try {
            source.dependencies.json.decodeFromString(
                String.serializer().nullable,
                jsonString,
            )
        } catch (e: SerializationException) {
            val errorMessage = "Could not parse key: $prefKey, with value: $jsonString because: ${e.message}"
            val exception = FcNonFatalException(
                error = nonFatalError,
                additionalMessage = errorMessage,
            )
            source.reporter.report(exception, false)
            null
        }
    }
}
