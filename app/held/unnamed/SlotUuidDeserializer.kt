/*
 * Reads one fixed settings key and decodes its stored string as JSON into a nullable String. A
 * missing key returns null. A value that fails to decode is reported as a non-fatal remote-config
 * parse error, and the call still returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class SlotUuidDeserializer(private val params: StringValueResolver3) : () -> String? {

    private val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError
    private val slotKey: String = "slot_uuid_competition_page_infinity_mpu"

    override fun invoke(): String? {
        var result: String? = null
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        params.settingsStore.getString(slotKey)?.let { string ->
            try {
                // Because the serializer is nullable, a stored JSON null also decodes to null.
                result = params.scopedDependencies.uiState.decodeValue(String.serializer().nullable, string)
            } catch (error: SerializationException) {
                val errorMessage = buildString {
                    append("Could not parse key: ")
                    append(slotKey)
                    append(", with value: ")
                    append(string)
                    append(" because: ")
                    append(error.message)
                }
                // Only SerializationException is caught here; any other exception from decoding
                // reaches the caller.
                params.errorReporter.report(
                    FcNonFatalException(nonFatalError, errorMessage),
                    false,
                )
            }
        }
        return result
    }
}
