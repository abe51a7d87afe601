/*
 * Reads the string stored under a fixed ad-unit key and decodes it with the config codec as a
 * nullable text value, acting as a no-argument function. When nothing is stored it returns null
 * without decoding. A SerializationException is reported as a non-fatal error and also gives null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamLookup(
    private val context: StringResolverContext
) : () -> Any? {
    private val errorSource: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val adUnitKey = "ad_unit_my_feed_top_mpu"
    override fun invoke(): Any? {
        // This check runs before the store is read, so a null source throws even when nothing is
        // stored.
        val nonFatalErrorSource = errorSource ?: throw IllegalArgumentException(
            "nonFatalError can't be null for JSON-based parameters"
        )

        val storedValue = context.store.getString(adUnitKey)
        return storedValue?.let { content ->
            try {
                context.config.codec.decodeValue(
                    SerializerLookup.nullableSerializer(
                        TextSerializer.instance
                    ),
                    content
                )
            } catch (e: SerializationException) {
                context.reporter.report(
                    FcNonFatalException(
                        nonFatalErrorSource,
                        "Could not parse key: $adUnitKey, with value: $content because: ${e.message}"
                    ),
                    false
                )
                null
            }
        }
    }
}
