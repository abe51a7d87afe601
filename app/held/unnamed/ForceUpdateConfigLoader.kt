/*
 * Reads the force_update_config string from remote settings and parses it with the wrapped
 * ConfigSerializer, returning null when the key is absent or the JSON fails to parse.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Parses the stored force update config from JSON; parse failures are reported as non-fatal errors
 * and yield `null`.
 */
class ForceUpdateConfigLoader(
    val remoteConfig: RemoteConfig.JsonParameterSource,
) : () -> Any? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.ConfigForcedUpdateParseError
    val key: String = "force_update_config"

    override fun invoke(): Any? {
        // Checked before any setting is read, so a null nonFatalError throws
        // IllegalArgumentException even when the key is absent.
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val value = remoteConfig.settings.getString(key) ?: return null
        return try {
            remoteConfig.jsonProvider.json.parse(SerializerBuilders.wrap(ConfigSerializer), value)
        } catch (e: SerializationException) {
            val message = "Could not parse key: $key, with value: $value because: ${e.message}"
            // Only SerializationException is caught here; it is reported with the key and raw
            // value, passing false, and the loader returns null instead of throwing.
            remoteConfig.logger.report(FcNonFatalException(error, message), false)
            null
        }
    }
}
