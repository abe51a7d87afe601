/*
 * Reads the setting stored under a fixed key and decodes it as a nullable JSON string with
 * context.json.format. A parse failure is reported as a non-fatal error tagged with
 * ConfigErrorKind.RemoteConfigParseError and, like a missing setting, yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class JsonParamParser4(
    context: StringOrEmptyHolder,
) : () -> Any? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val context: StringOrEmptyHolder = context
    val key: String = "slot_uuid_match_page_top_banner"

    override fun invoke(): Any? {
        requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        return context.settings.getString(key)?.let { currentValue: String ->
            try {
                // A stored JSON null also decodes to null, so a null result does not tell a
                // missing key, a stored null and bad input apart.
                context.json.format
                    .decodeFromString(
                        String.serializer().nullable,
                        currentValue,
                    )
            } catch (e: SerializationException) {
                val message: String? = e.message
                val nonFatal =
                    FcNonFatalException(
                        nonFatalError,
                        "Could not parse key: $key, " +
                            "with value: $currentValue because: $message",
                    )
                context.nonFatalReporter.report(nonFatal, false)
                null
            }
        }
    }
}
