/*
 * Reads one remote-config key as a JSON string. It returns the decoded nullable value, or null
 * when the key is absent or the value fails to parse.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class JsonConfigValueReader(
    private val source: StringSearchLoader,
) : () -> Any? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val configKey: String = "ad_unit_team_page_middle_mpu"

    override fun invoke(): Any? {
        // nonFatalError is a non-null constant here, so this check always passes and only guards
        // the reporting path.
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val configValue = source.settings.getString(configKey)
        return try {
            if (configValue != null) {
                source.json.configuration.decodeValue(String.serializer().nullable, configValue)
            } else {
                null
            }
        } catch (e: SerializationException) {
            val message = "Could not parse key: $configKey, with value: $configValue because: ${e.message}"
            source.reporter.report(FcNonFatalException(error, message), false)
            null
        }
    }
}
