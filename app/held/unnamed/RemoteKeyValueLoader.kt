/*
 * Loads one remote setting from the router's settings store and decodes its JSON into a nullable
 * string. Parse failures are reported through the router's logger instead of being thrown. Each
 * call reads the store again, so nothing is cached between calls.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Works as a no-argument function. The owner supplies the settings, json and logger, and all of
 * them are read at call time.
 */
public class RemoteKeyValueLoader(public val owner: StringOrEmptyRouter) : () -> Any? {
    public final val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    public final val key: String = "slot_uuid_trending_mpu_x"

    /**
     * Reads the stored string under key and decodes it as a nullable JSON string. A missing
     * setting or a parse failure yields null.
     */
    public override operator fun invoke(): Any? {
        val parseError = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val router = owner
        var storeString: Any?
        val rawString = router.settings.getString(key)
        if (rawString != null) {
            try {
                val json = router.json
                storeString =
                    json.uiState.decodeValue(SerializerLookup.nullableSerializer(StringSerializer), rawString) as Any?
            } catch (e: SerializationException) {
                val message = MessageBuilder2.build(
                    "Could not parse key: ",
                    key,
                    ", with value: ",
                    rawString,
                    " because: "
                )
                message.append(e.message)
                val error = FcNonFatalException(parseError, "$message")
                // Only SerializationException is caught and reported here, so any other exception
                // from decoding reaches the caller.
                router.logger.report(error, false)
                // After reporting, a parse failure returns the same null as a missing setting.
                storeString = null
            }
        } else {
            storeString = null
        }
        return storeString
    }
}
