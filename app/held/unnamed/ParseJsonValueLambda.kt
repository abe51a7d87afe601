/*
 * Reads one remote config value by its fixed key and decodes the stored JSON as a string. A
 * missing value yields null. A value that fails to decode is reported as a non-fatal remote config
 * parse error and also yields null, so callers never see the serialization exception.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class ParseJsonValueLambda(
    private val reader: StringOrEmptyReader
) : Function0<Any?> {

    private val key = "ad_unit_article_detail_first_content_ad"
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        // Checked on every call, before the value is read, so the requirement holds even when the
        // config value is missing and nothing needs reporting.
        val nonFatalError = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        // A null from getString skips decoding entirely, so the result is null and no report is
        // made.
        return reader.settings
            .getString(key = key)
            ?.let { jsonStr ->
                val format = reader.dependencies

                try {
                    // Only SerializationException is caught; any other exception thrown while
                    // decoding propagates to the caller.
                    format.uiState.decodeValue<String>(
                        deserializer = String.serializer(),
                        raw = jsonStr
                    )
                } catch (e: SerializationException) {
                    // log the parsing failure and fall back to null
                    reader.reporter.report(
                        exception = FcNonFatalException(
                            error = nonFatalError,
                            message = "Could not parse key: $key, with value: $jsonStr because: ${e.message}"
                        ),
                        isSilent = false
                    )
                    null
                }
            }
    }
}
