/*
 * Reads one remote config key and decodes its JSON value with a nullable serializer. It returns
 * null when the key is missing or the value fails to decode. A decode failure is first reported as
 * a non-fatal error that names the key and the raw value.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class NonFatalJsonParser(
    private val config: QueryConfig,
) : () -> Any? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "ad_unit_competition_page_bottom_banner"

    override fun invoke(): Any? {
        // This check runs on every call before the settings are read, so a null error source
        // throws even when the key is missing.
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

        // A missing key yields null without reporting.
        val json = config.settings.getString(key) ?: return null
        try {
            return config.json.format.decodeValue(nullableSerializer(StringTypeSerializer), json)
        } catch (exception: SerializationException) {
            config.errorReporter.report(
                FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $key, with value: $json because: ${exception.message}",
                ),
                false,
            )
            return null
        }
    }
}
