/*
 * Reads the feature_flag_apps_flyer setting from the parent's settings store and decodes it as a
 * nullable string; the class is called like a function with no arguments. If decoding throws, it
 * reports a non-fatal remote-config parse error through the parent's error reporter and returns
 * null instead of throwing.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class AppsFlyerFlagParser(
    private val parent: BooleanValueResolver5,
) : () -> String? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val flagKey = "feature_flag_apps_flyer"

    override fun invoke(): String? {
        val nonFatalError = requireNotNull(this.nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        // An absent key returns null without parsing or reporting anything.
        val stringValue = parent.settingsStore.getString(flagKey) ?: return null
        return try {
            // Decodes the stored text as a nullable String, so a stored value that decodes to null
            // also returns null.
            parent.jsonConfig.codec.decodeValue(String.serializer().nullable, stringValue)
        } catch (e: SerializationException) {
            // The report carries the raw stored value and the serializer's message.
            val message = "Could not parse key: $flagKey, with value: $stringValue because: ${e.message}"
            parent.errorReporter.report(FcNonFatalException(nonFatalError, message), false)
            null
        }
    }
}
