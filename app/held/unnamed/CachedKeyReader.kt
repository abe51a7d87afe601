/*
 * Reads one fixed key from the settings store and decodes its text as a JSON-encoded nullable
 * string. It returns null when the key is absent, when the stored JSON is null, or when decoding
 * fails. A decoding failure is not thrown: it is reported as a non-fatal exception carrying the
 * key, the raw value and the parser message.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class CachedKeyReader(
    private val settings: StringResolverParameters,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val adUnitKey = "ad_unit_my_feed_middle_mpu"

    override fun invoke(): String? {
        val error = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val value = settings.store.getString(adUnitKey)

        return if (value != null) {
            try {
                // The stored text is itself JSON, so a quoted value such as "abc" decodes to abc.
                // An unquoted abc throws SerializationException.
                settings.json.format.decodeFromString(String.serializer().nullable, value)
            } catch (e: SerializationException) {
                settings.reporter.report(
                    FcNonFatalException(
                        error,
                        ("Could not parse key: " +
                                "$adUnitKey, " +
                                "with value: " +
                                "$value " +
                                "because: " +
                                e.message),
                    ),
                    false,
                )
                null
            }
        } else {
            null
        }
    }
}
