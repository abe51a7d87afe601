/*
 * Reads one config key as a JSON boolean each time it is invoked. A missing string gives null. A
 * value that fails to decode is reported as a non-fatal error that carries the key and the raw
 * value, and it also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonFeatureFlagReader(
    @JvmField val bindings: BooleanToggleLoader<*>,
) : () -> Any? {
    @JvmField
    val nonFatal: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    @JvmField
    val flagKey = "feature_flag_match_list_neighboring_days_prefetch_enabled"

    override operator fun invoke(): Any? {
        // This check runs before the store is read, so a null nonFatal throws
        // IllegalArgumentException even when the key is absent.
        val nonFatalError = nonFatal
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val value = bindings.store.getString(flagKey)
        return value
            ?.let { jsonValue ->
                try {
                    // Only SerializationException is caught, and other exceptions from decoding
                    // reach the caller.
                    bindings.jsonConfig.json.decodeValue(
                        SerializerFactory.serializerOf(BooleanCompanion.instance),
                        jsonValue
                    )
                } catch (e: SerializationException) {
                    val message = "Could not parse key: $flagKey, with value: $jsonValue because: ${e.message}"
                    val exception = FcNonFatalException(nonFatalError, message)
                    bindings.errorSource.report(exception, false)
                    null
                }
            }
    }
}
