/*
 * Reads the setting stored under a fixed key and decodes it as a JSON list of strings. A missing
 * setting yields null. A string that fails to decode is reported to the error handler as a
 * non-fatal exception carrying the configured error kind, and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal class JsonParamReader(
    private val dependencies: ScopedDependencies,
) : () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "ad_unit_competition_page_infinity_mpu"

    override fun invoke(): Any? {
        val error = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        var value : Any? = null

        // If getString returns null, decoding is skipped and value stays null.
        dependencies.settingsStore.getString(key)?.also { stringValue ->
            value = try {
                dependencies.jsonProvider.json.decodeFromString(
                    ListSerializer(String.serializer()),
                    stringValue
                )
            } catch (throwable: SerializationException) {
                dependencies.errorHandler.onError(FcNonFatalException(
                    error = error,
                    additionalMessage =
                    "Could not parse key: $key, with value: $stringValue because: ${throwable.message}"
                ), false)
                null
            }
        }

        return value
    }
}
