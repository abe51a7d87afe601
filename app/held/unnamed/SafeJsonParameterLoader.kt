/*
 * Reads one fixed settings key and decodes its stored value as a JSON string, so an instance works
 * as a function that returns that string or null. A parse failure is wrapped in
 * FcNonFatalException with the configured error kind, the key and the raw value, passed to the
 * error reporter, and then turned into null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class SafeJsonParameterLoader(
    private val dependencies: StringLinkLoader,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "ad_unit_player_page_bottom_banner"

    override operator fun invoke(): String? {
        // This check runs before the settings read, so a missing error kind fails even when the
        // key is absent.
        val nonFatalError = nonFatalError ?: throw IllegalArgumentException(
            "nonFatalError can't be null for JSON-based parameters",
        )
        // A missing key returns null without reporting anything.
        val jsonString = dependencies.settings.getString(key) ?: return null
        return try {
            // The stored value must be a JSON string literal: "\"abc\"" decodes to abc.
            dependencies.json.codec.decodeFromString(String.serializer(), jsonString)
        } catch (e: SerializationException) {
            val message = "Could not parse key: $key, with value: $jsonString because: ${e.message}"
            val exception = FcNonFatalException(nonFatalError, message)
            dependencies.errorReporter.onError(exception, false)
            null
        }
    }
}
