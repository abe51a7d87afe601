/*
 * Reads one fixed settings key, decodes its stored text as a nullable JSON string and returns the
 * result, so callers can invoke the object as a plain function. A missing key gives null. A value
 * that fails to decode is reported as a non-fatal error and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class PlayerPageSlotReader2(
    val sourceScope: StringResolverC3,
) : () -> String? {

    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val key: String = "slot_uuid_player_page_infinity_mpu"

    override fun invoke(): String? {
        // The error source is checked before the store is read, so a null source throws even when
        // the key is absent.
        val errorSource: NonFatalErrorSource =
            this.nonFatalError ?: throw IllegalArgumentException(
                "nonFatalError can't be null for JSON-based parameters",
            )
        return sourceScope.settingsStore.getString(key)?.let { jsonString ->
            try {
                sourceScope.dependencies.jsonCodec.decodeValue(
                    StringSerializer.nullable,
                    jsonString,
                )
            } catch (e: SerializationException) {
                sourceScope.reporter.report(
                    FcNonFatalException(
                        errorSource,
                        "Could not parse key: $key, with value: $jsonString because: ${e.message}",
                    ),
                    false
                )
                // Decoding failures are swallowed after reporting, so callers cannot tell a bad
                // value from a missing one.
                null
            }
        }
    }

}
