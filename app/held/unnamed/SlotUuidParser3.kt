/*
 * Reads one fixed settings key and decodes its value as a JSON string using the owner's JSON
 * config. It returns null when the key is absent. A decode failure is reported as a non-fatal
 * error and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class SlotUuidParser3(
    private val owner: UnsupportedResolverSecondary,
): () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "slot_uuid_team_page_middle_mpu"

    /**
     * Reads key from settings and decodes it as a JSON string.
     */
    override fun invoke(): Any? {
        return run {
            // Checked before the settings read, so a null source throws even when the key is
            // absent.
            val source = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
            val rawValue = owner.settings.getString(key)
            // A missing key yields null and reports nothing.
            if(rawValue != null) {
                try {
                    owner.jsonConfig.uiState.decodeValue(String.serializer(), rawValue)
                } catch (e: SerializationException) {
                    val error = "Could not parse key: $key, with value: $rawValue because: ${e.message}"
                    owner.errorReporter.report(FcNonFatalException(source, error), false)
                    null
                }
            }else{
                null
            }
        }
    }
}
