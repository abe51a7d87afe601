/*
 * Reads the "ad_unit_match_list_first_mpu" entry from the config store and decodes it as a
 * nullable JSON string. It returns null when the key is absent or parsing fails.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class JsonParameterSupplier2 constructor(private val params: StringColorLoader) : () -> String? {
    /**
     * A non-null value is assigned here, so the requireNotNull check in invoke passes.
     */
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key: String = "ad_unit_match_list_first_mpu"

    override fun invoke(): String? {
        // validate that nonFatalError has been set
        val expectedDependency = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        // load JSON string from the store
        val jsonString = params.store.getString(key) ?: return null

        // attempt to parse JSON string
        // attempt to parse with kotlinx.serialization
        return try {
            params.jsonConfig.codec.decodeFromString(String.serializer().nullable, jsonString)
        } catch (ex: SerializationException) {
            // A SerializationException is logged as a non-fatal error that carries the key and the
            // raw value, then swallowed, so the caller just gets null.
            val errorMessage = "Could not parse key: $key, with value: $jsonString because: ${ex.message}"
            params.logger.log(
                FcNonFatalException(
                    nonFatalError = expectedDependency,
                    errorMessage
                ),
                false
            )
            null
        }
    }
}
