/*
 * Reads the remote setting under a fixed slot key and decodes it through the holder's parameter
 * dependencies as a nullable string. A missing setting returns null at once. A value that fails to
 * decode is logged as a non-fatal remote-config parse error and also returns null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class ParseJsonParameterFunction(
    private val holder: InternalRemoteParameterStorage
) : () -> Any? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "slot_uuid_competition_page_top_mpu"

    @Suppress("ReturnCount")
    override fun invoke(): Any? {
        // The field is always set here, so this check never fails.
        require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }
        val stringValue = holder.settings.getStringOrNull(key) ?: return null

        @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
        try {
            return with(holder.parameterDependencies) {
                uiState.decodeFromString(String.serializer().nullable, stringValue)
            }
        } catch (exception: SerializationException) {
            // A value that cannot be decoded is reported and treated as missing
            val cause = exception.message
            val fcException = FcNonFatalException(
                nonFatalError,
                "Could not parse key: $key, with value: $stringValue because: $cause"
            )
            holder.logger.exception(fcException, false)
        }

        // Reached only after a caught decode failure, since success returns inside the try.
        return null
    }
}
