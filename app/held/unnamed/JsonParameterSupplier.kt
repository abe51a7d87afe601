/*
 * Supplies one remote config value by reading the fixed slot key's raw JSON from the settings and
 * decoding it as a nullable String; if decoding fails, it reports a non-fatal error and returns
 * null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class JsonParameterSupplier(private val source: StringValueResolver8) : () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val slotKey: String = "slot_uuid_team_page_top_banner"

    override fun invoke(): Any? {
        // This check runs before the settings read, so a null error kind would throw even when the
        // key is missing.
        val nonFatalError =
            requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

        // A missing key returns null without reporting anything.
        val json = source.settings.getString(slotKey)
            ?: return null

        return try {
            // Decoded as a nullable String, so a JSON null value also yields null.
            source.dependencies.uiState.decodeValue(
                String.serializer().nullable,
                json,
            )
        } catch (e: SerializationException) {
            val message = "Could not parse key: $slotKey, with value: $json because: ${e.message}"
            val exception = FcNonFatalException(
                cause = nonFatalError,
                exceptionMessage = message
            )
            // After the report, null is returned, so callers get the same result for an
            // unparseable value as for a missing key.
            source.errorHandler.report(exception, false)
            null
        }
    }
}
