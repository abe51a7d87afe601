/*
 * Reads one remote-config value stored as JSON under a fixed key and decodes it to a string. The
 * key-value store, JSON decoder and error reporter all come from the resolver passed in. A missing
 * key yields null. A decode failure is reported as a non-fatal error and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class BottomBannerSlotParser(
    val captures:
        StringSettingResolverUndenary
) : () -> String? {

    val nonFatalError:
        NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val slotKey =
        "slot_uuid_player_page_bottom_banner"

    override fun invoke(): String? {

        // This check runs before the store is read, so a null source fails even when the key is
        // absent.
        val errorSource = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        val jsonString =
            captures
                .keyValueStore
                .getString(
                    slotKey
                ) ?: return null

        return try {

            captures
                .jsonConfig
                .json
                .decodeFromString<
                    String>(
                    string = jsonString
                )

        } catch (
            exception:
                SerializationException
        ) {

            val message =
                "Could not parse key: $slotKey, with value: $jsonString because: ${exception.message}"

            val error =
                FcNonFatalException(
                    errorSource,
                    message
                )

            captures
                .errorReporter
                .reportError(
                    error,
                    false
                )

            // The exception is swallowed after it is reported, so callers get the same null as for
            // a missing key.
            null
        }
    }
}
