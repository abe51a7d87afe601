/*
 * Reads a remote config value stored under a fixed slot key and decodes it as a nullable JSON
 * string. The error source is checked before any read. A missing key returns null without a
 * report. A decode failure is reported through reporter as a non-fatal exception, and it also
 * returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class SlotUuidParser2(
    val loaderContext: StringResolverD3
) : () -> String? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "slot_uuid_player_page_middle_mpu"

    override fun invoke(): String? {
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        with(loaderContext) {
            // Missing key yields null without reporting anything.
            val jsonString = settingsStore.getString(key) ?: return null
            return try {
                // Because the serializer is nullable, a stored JSON null also decodes to null
                // rather than failing.
                jsonConfig.jsonCodec.decodeValue(
                    String.serializer().nullable,
                    jsonString
                )
            } catch (e: SerializationException) {
                // A value that fails to parse is reported as non-fatal and yields null.
                val errorMessage = "Could not parse key: $key, with value: $jsonString because: ${e.message}"
                val exception = FcNonFatalException(nonFatalError, errorMessage)
                reporter.report(exception, false)
                null
            }
        }
    }
}
