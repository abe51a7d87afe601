/*
 * Reads the "cmp_config" string from the owner's config and decodes it as a nullable
 * CmpConfigSchema. A missing key gives null. A SerializationException is reported as a non-fatal
 * ConfigCMPParseError, with the key, the raw value and the cause in its message, and also gives
 * null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.CmpConfigSchema
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

/**
 * Parses the cmp sub config.
 * Returns null if the key does not exist, or if SerializationException is caught.
 *
 */
class CmpConfigParseLambda(val owner: BackendConfigProvider) : Function0<Any?> {

    val nonFatalError: NonFatalErrorType? = ConfigErrorKind.ConfigCMPParseError

    val configKey: String = "cmp_config"

    override fun invoke(): Any? {
        val nonFatalError = requireNotNull(this.nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val relevantKey = owner.config.getString(configKey)

        // The nullable serializer lets a JSON null value decode to null instead of throwing.
        return relevantKey?.let { key ->
            try {
                owner.jsonHolder.uiState.decodeValue(
                    CmpConfigSchema.serializer().nullable,
                    key,
                )
            } catch (e: SerializationException) {
                val message = e.message
                val errorMessage = buildString {
                    append("Could not parse key: ${configKey}, with value: ${key}")
                    append(" because: $message")
                }

                owner.reporter.report(
                    FcNonFatalException(
                        nonFatalError,
                        errorMessage
                    ),
                    false
                )
                // A value that cannot be parsed returns null, so callers see the same result as
                // for an absent key.
                null
            }
        }
    }
}
