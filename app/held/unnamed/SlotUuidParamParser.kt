/*
 * Reads the slot UUID for the team page top MPU from the settings store as a JSON-encoded nullable
 * string. It returns null when the key is absent, when the JSON is null or when parsing fails, and
 * it reports parse failures as non-fatal errors instead of throwing them.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class SlotUuidParamParser(
    val ownerScope: ClientSideParamDataProviderScope,
) : () -> String? {

    val slotUuidKey: String = "slot_uuid_team_page_top_mpu"

    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): String? {
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key returns null before any decoding or error reporting happens.
        val value = ownerScope.settingsStore.getString(slotUuidKey) ?: return null
        val dependencies = ownerScope.dependencies
        try {
            // The stored text is parsed as JSON, so the quoted text "abc" decodes to abc and the
            // literal null decodes to null.
            return dependencies.uiState.decodeFromString(String.serializer().nullable, value)
        } catch (e: SerializationException) {
            val wrappedException = FcNonFatalException(
                error,
                "Could not parse key: $slotUuidKey, with value: $value because: ${e.message}",
            )
            // Only SerializationException is caught; it is reported with the false flag and
            // control falls through to return null.
            ownerScope.errorReporter.report(wrappedException, false)
        }
        return null
    }
}
