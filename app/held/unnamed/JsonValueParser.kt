/*
 * Reads one fixed key from the config store and decodes its raw text as a JSON string. A missing
 * key gives null, and text that fails to decode is reported as a non-fatal parse error and also
 * gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class JsonValueParser(
    val dependencies: SlotDependencies
) : () -> String? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val slotKey: String = "slot_uuid_player_page_top_mpu"

    override fun invoke(): String? {
        val source = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")

        val stringifiedValue = dependencies.store.getString(slotKey)

        return stringifiedValue?.let {
            try {
                // Stored text "abc", quotes included, yields abc; bare abc is not valid JSON and
                // lands in the catch below.
                dependencies.json.format.decodeFromString(String.serializer(), it)
            } catch (e: SerializationException) {
                dependencies.errorReporter.report(
                    FcNonFatalException(
                        source,
                        "Could not parse key: $slotKey, with value: $it because: ${e.message}"
                    ),
                    false
                )
                null
            }
        }
    }
}
