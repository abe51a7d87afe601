/*
 * Reads the string stored under one fixed key and, when invoked, decodes it through the config
 * codec with a nullable string serializer. A missing key or a decode failure yields null, and a
 * failure is also reported as a non-fatal error.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.jvm.functions.Function0
import kotlinx.serialization.SerializationException

/**
 * Reads a JSON-encoded parameter from the store and reports values that fail to parse.
 **/
internal class JsonParameterReader3(
    private val parent: StringOrEmptySelector,
) : Function0<Any?> {
    /**
     * Required for decoding: invoke throws IllegalArgumentException before reading the store when
     * this is null.
     */
    val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError
    val key = "ad_unit_competition_page_top_mpu"

    override fun invoke(): Any? {
        val error = nonFatalError
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")

        // A missing key returns null without decoding.
        val jsonElement = parent.store.getString(key)
        return try {
            jsonElement?.let {
                parent.config.codec.decodeValue(
                    SerializerLookup.nullableSerializer(StringValueSerializer),
                    jsonElement,
                )
            }
        } catch (e: SerializationException) {
            // Only SerializationException is caught here, and the report carries the key and raw
            // stored value.
            parent.reporter
                .report(
                    FcNonFatalException(
                        error,
                        "Could not parse key: $key, with value: $jsonElement because: ${e.message}",
                    ),
                    force = false
                )
            null
        }
    }
}
