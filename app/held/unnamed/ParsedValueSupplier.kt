/*
 * Reads one fixed ad unit key from the captured loader's store and decodes its value as a JSON
 * list of strings, each time it is invoked. A missing value gives null. A value that fails to
 * parse is reported to the loader's error sink as a non-fatal error and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class ParsedValueSupplier(
    val captured: StringListSettingLoader
    ) : () -> Any? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val adKey: String = "ad_unit_article_detail_bottom_content_ad"


    override fun invoke(): Any? {
        if(nonFatalError == null) {
            throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        }

        var parsedValue: Any? = null

        // When the store has no string for the key, decoding is skipped and the result stays null.
        captured.store.getString(adKey)?.let {
            try {
                parsedValue = captured.json.format.decodeFromString(
                    SerializerFactory.listOf(StringElementSerializer),
                    it
                )
            } catch (e: SerializationException) {
                // The report message carries the key, the raw value and the serializer's own
                // message.
                captured.errorSink.report(
                    FcNonFatalException(
                        nonFatalError,
                        "Could not parse key: $adKey, with value: $it because: ${e.message}"
                    ),
                    false
                )
                parsedValue = null
            }
        }

        return parsedValue
    }
}
