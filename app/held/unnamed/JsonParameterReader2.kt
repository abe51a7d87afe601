/*
 * Reads one remote setting string and decodes it as a nullable JSON string. It returns null when
 * the setting is absent or fails to parse, and parse failures are reported as non-fatal errors.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParameterReader2(
    private val settingResolver: StringSettingResolverNonary,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "ad_unit_match_page_infinity_mpu"

    override fun invoke(): String? {
        if (nonFatalError == null) {
            throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        }
        // An absent key skips decoding entirely and yields null.
        return settingResolver.settings.getString(key)?.let {
            try {
                settingResolver.jsonConfig.json.decodeContent(
                    nullableSerializer(StringSerializer),
                    it,
                )
            } catch (exception: SerializationException) {
                val message = "Could not parse key: $key, with value: $it because: ${exception.message}"
                settingResolver.reporter.report(
                    FcNonFatalException(nonFatalError, message),
                    false,
                )
                // Returning null makes a malformed value look the same to callers as an absent
                // one.
                null
            }
        }
    }
}
