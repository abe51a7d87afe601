/*
 * Reads the forced-update JSON from the config store under a fixed key and decodes it into a
 * nullable schema, so callers invoke the instance as a plain function. A missing key gives null
 * without logging; malformed JSON is wrapped with the parse-error type, logged as non-fatal, and
 * also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.update.ForcedUpdateConfigSchema
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

/**
 * Reads the forced update config from the config store and parses it,
 * reporting parse failures as non-fatal errors.
 */
class ForcedUpdateConfigReader(
    private val source: ForcedUpdateConfigSource,
) : () -> ForcedUpdateConfigSchema? {
    private val nonFatalError: NonFatalError? = NonFatalErrorType.ConfigForcedUpdateParseError
    private val key: String = "force_update_config"

    override fun invoke(): ForcedUpdateConfigSchema? {
        val nonFatalError = nonFatalError
        require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }
        val keyValue: String = source.configStore.getString(key) ?: return null
        return try {
            // The nullable serializer lets a JSON null literal decode to null instead of failing.
            source.jsonProvider.json.decodeFromString(
                ForcedUpdateConfigSchema.serializer().nullable,
                keyValue,
            )
        } catch (ex: SerializationException) {
            val exception = FcNonFatalException(
                nonFatalError,
                "Could not parse key: $key, with value: $keyValue because: ${ex.message}",
            )
            source.logger.logNonFatal(exception, false)
            null
        }
    }
}
