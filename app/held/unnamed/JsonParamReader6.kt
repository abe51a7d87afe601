/*
 * Reads the value stored under a fixed slot key from the resolver's store and decodes it as a
 * nullable string with the resolver's Json configuration. The resolver supplies the store, the
 * Json config and the error reporter, and invoke uses all three.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Reads a nullable JSON string parameter stored under [slotKey].
 * Parse failures are reported as non-fatal errors and yield null.
 */
class JsonParamReader6(
    val resolver: StringSettingResolverDenary
) : () -> Any? {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    val slotKey: String = "slot_uuid_article_mpu_x"

    override fun invoke(): Any? {
        // The error kind is checked first, so a null kind throws even when no value is stored.
        val error = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val jsonStr = resolver.store.getString(slotKey)
        // A missing stored value returns null without any decoding and without any report.
        return jsonStr?.let {
            try {
                resolver.jsonConfig.json.decodeFromString(SerializerBuilders.nullable(StringSerializer.INSTANCE), it)
            } catch (e: SerializationException) {
                val message = "Could not parse key: $slotKey, with value: $jsonStr because: ${e.message}"
                val fcException = FcNonFatalException(error, message)
                resolver.errorReporter.report(fcException, false)
                null
            }
        }
    }
}
