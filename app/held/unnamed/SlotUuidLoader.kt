/*
 * Reads one remote-config string for a match-page slot and decodes it as a nullable JSON string.
 * It returns null when the key is absent or decoding fails, and it reports a failure as non-fatal.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class SlotUuidLoader(private val parent: StringKeyLoader) : () -> String? {
    private val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError
    private val slotUuidKey = "slot_uuid_match_page_infinity_mpu"

    override fun invoke(): String? {
        val error = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        // A missing key returns null at once, with no decoding and no report.
        val value = parent.settings.getString(slotUuidKey) ?: return null
        return try {
            parent.config.uiState.decodeValue(String.serializer().nullable, value)
        } catch (e: SerializationException) {
            val message = "Could not parse key: $slotUuidKey, with value: $value because: " + e.message
            parent.reporter.report(FcNonFatalException(error, message), false)
            null
        }
    }
}
