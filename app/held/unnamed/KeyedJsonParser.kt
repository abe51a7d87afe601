/*
 * Reads the JSON string stored under one fixed key in the source's settings and decodes it with
 * the source's codec. If decoding fails, it reports a non-fatal exception and returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

internal class KeyedJsonParser<T>(private val source: StringValueResolver6<T>) : () -> T? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    private val key = "slot_uuid_competition_page_bottom_banner"

    override fun invoke(): T? {
        // This check runs before settings are read, so a null error kind fails even when no value
        // is stored.
        val nonFatalErrorLocal = nonFatalError ?: throw IllegalArgumentException(
            "nonFatalError can't be null for JSON-based parameters"
        )
        // A missing stored string yields null without decoding.
        val encoded = source.settings.getString(key)
        return encoded?.let { data ->
            val codecProvider = source.dependencies
            try {
                // Only SerializationException is caught; any other decoding exception reaches the
                // caller.
                codecProvider.codec.decodeValue(MapSerializer.getInstance(ElementSerializer), data)
            } catch (e: SerializationException) {
                val message = "Could not parse key: " + key + ", with value: " + data + " because: " + e.message
                val exception = FcNonFatalException(nonFatalErrorLocal, message)
                val reporter = source.reporter
                reporter.report(exception, false)

                // After reporting, callers get null, just as for a missing value.
                null
            }
        }
    }
}
