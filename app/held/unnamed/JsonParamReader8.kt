/*
 * Reads the string stored under a fixed settings key and decodes it as JSON through the loader's
 * JSON provider. The loader supplies the settings, the JSON instance and the error reporter.
 * Invoking returns the decoded value, or null when the key is absent or decoding fails, and a
 * parse failure is reported as non-fatal.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamReader8(val loader: StringFooterLoader) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "slot_uuid_match_page_bottom_banner"

    override fun invoke(): Any? {
        // Checked before the stored value is read, so a missing error source fails even when the
        // key has no stored value.
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

        val storedValue = loader.settings.getString(key)

        // An absent key returns null without decoding.
        return if (storedValue != null) {
            try {
                loader.jsonProvider.json.decode(SerializerBuilders.wrap(ElementSerializer), storedValue)
            } catch (exception: SerializationException) {
                // The report message carries the key, the raw stored value and the exception text.
                loader.reporter.report(
                    exception = FcNonFatalException(
                        error = error,
                        additionalMessage = buildString {
                            append("Could not parse key: ")
                            append(key)
                            append(", with value: ")
                            append(storedValue)
                            append(" because: ")
                            append(exception.message)
                        },
                    ),
                    false,
                )
                // A parse failure returns the same null as a missing key, so callers cannot tell
                // the two apart.
                null
            }
        } else {
            null
        }
    }
}
