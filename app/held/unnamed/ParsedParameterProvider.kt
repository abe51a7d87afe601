/*
 * Returns the remote setting under a fixed key, decoded as a nullable JSON string. A missing
 * setting gives null, and a value that fails to decode is logged as a non-fatal error and also
 * gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class ParsedParameterProvider(
    private val loader: StringDescriptionLoader,
) : () -> String? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "ad_unit_team_page_infinity_mpu"

    override fun invoke(): String? {
        // The elvis throw is reached only when the error source is null.
        val nonFatalErrorSource =
            nonFatalError
                ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")

        val jsonString = loader.settingsStore.getString(key) ?: return null
        return try {
            loader.json.nullableStringDecode
                .decodeFromString(String.serializer().nullable, jsonString)
        } catch (e: SerializationException) {
            // The message carries the key, the raw value and the parser's message, and
            // throwWhenInternalBuild is passed as false.
            loader.nonFatalLogger
                .log(
                    FcNonFatalException(
                        nonFatalErrorSource,
                        "Could not parse key: $key, with value: $jsonString because: ${e.message}",
                    ),
                    throwWhenInternalBuild = false,
                )
            null
        }
    }
}
