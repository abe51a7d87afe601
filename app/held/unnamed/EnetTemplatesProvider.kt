/*
 * Reads the stored enet_templates JSON string and decodes it into EnetTemplates. It returns null
 * when the key is absent or when parsing fails. A parse failure is logged as a non-fatal error
 * that carries the key and the raw value.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.enet.EnetTemplates
import kotlinx.serialization.SerializationException

internal class EnetTemplatesProvider(
    val context: EnetConfigProviderContext
) : () -> Any? {
    val nonFatalError: NonFatalErrorType? = ConfigErrorKind.ConfigEnetTemplates
    val key: String = "enet_templates"

    override fun invoke(): Any? {
        // Throws IllegalArgumentException before reading the store if no error kind is set, so any
        // parse failure always has a kind to report.
        val error = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val value = context.settingsStore.getString(key) ?: return null
        return try {
            context.jsonHolder.json.decode(nullableSerializer(EnetTemplates.serializer()), value)
        } catch (e: SerializationException) {
            context.nonFatalLogger.log(
                FcNonFatalException(error, "Could not parse key: $key, with value: $value because: ${e.message}"),
                false
            )
            null
        }
    }
}
