/*
 * Reads the fixed key from the settings store and decodes its value as a JSON string. A missing
 * key gives null, and a value that fails to parse is reported as a non-fatal error and also gives
 * null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class JsonKeyParser(val captures: StringValueResolver8) : () -> Any? {
    val key = "ad_unit_player_page_middle_mpu"
    val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        // Throws IllegalArgumentException if nonFatalError is null; otherwise it becomes the cause
        // of any reported parse error.
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }.let {
            return captures.settingsStore.getString(key)?.let { jsonString ->
                try {
                    // The stored value must be a quoted JSON string literal; decoding returns its
                    // unquoted contents.
                    captures.jsonConfig.json.decodeFromString(
                        deserializer = String.serializer(),
                        string = jsonString
                    )
                } catch (exception: SerializationException) {
                    // Reported with isCrash false, so a bad value never stops the caller.
                    FcNonFatalException(
                        cause = it,
                        message = "Could not parse key: $key, with value: $jsonString because: ${exception.message}"
                    ).let { error ->
                        captures.errorHandler.report(
                            nonFatalException = error,
                            isCrash = false
                        )
                        null
                    }
                }
            }
        }
    }
}
