/*
 * Reads the player-page top banner slot UUID from settings, where it is stored as a JSON-encoded
 * nullable string. Callers invoke the instance like a function. It returns null when the key is
 * missing, when the stored JSON is null, or when decoding fails. Decoding failures are reported as
 * non-fatal errors and are not rethrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class BannerSlotUuidLoader(
    private val scope: StringSettingResolverSeptenary
) : () -> String? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "slot_uuid_player_page_top_banner"
    override fun invoke(): String? {
        val reporter = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val serializedValue = scope.settings.getString(key) ?: return null
        return try {
            // The stored value must itself be JSON text: a stored "\"abc\"" decodes to abc, and a
            // stored "null" decodes to null.
            scope.uiState.json.decodeFromString(String.serializer().nullable, serializedValue)
        } catch (e: SerializationException) {
            scope.reporter.report(
                FcNonFatalException(
                    reporter,
                    "Could not parse key: $key, with value: $serializedValue because: ${e.message}"
                ),
                false
            )
            null
        }
    }
}
