/*
 * Reads the optional_bottom_tab string from the provider's config and decodes it as a nullable
 * JSON list of tab schemas. A missing key and JSON that fails to decode both give null, and a
 * decode failure is also logged as a non-fatal config error instead of being thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.OptionalBottomTabSchema
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class OptionalBottomTabParser(private val source: LazyValueProvider) : () -> List<OptionalBottomTabSchema>? {
    val nonFatalError: ConfigErrorType = ConfigErrorKind.ConfigOptionalBottomTabParseError

    val key = "optional_bottom_tab"

    override fun invoke(): List<OptionalBottomTabSchema>? {
        val errorType = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        val value = source.config.getString(key) ?: return null
        return try {
            // Because the serializer is nullable, a JSON literal null decodes to a null list and
            // raises no error.
            source.jsonHolder.json.decodeFromString(
                ListSerializer(OptionalBottomTabSchema.serializer()).nullable,
                value
            )
        } catch (e: SerializationException) {
            source.logger.log(
                FcNonFatalException(errorType, "Could not parse key: $key, with value: $value because: ${e.message}"),
                false
            )
            null
        }
    }
}
