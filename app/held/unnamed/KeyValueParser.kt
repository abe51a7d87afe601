/*
 * Reads one stored setting and decodes it into a nullable String, returning null when the setting
 * is absent or fails to decode.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class KeyValueParser(val holder: StringOrEmptyMapper) : (() -> String?) {
    val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key: String = "slot_uuid_trending_mpu_1"

    override fun invoke(): String? {
        // Throws IllegalArgumentException before any read if the error kind is null.
        val nonFatalError = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        // A missing stored value returns null without decoding or reporting anything.
        val jsonString = holder.settingsStore.getString(key) ?: return null

        return try {
            val serializer = SerializerLookup.nullableSerializer(StringSerializer.instance)
            holder.scopedDependencies.uiState.decodeValue(serializer, jsonString)
        } catch (expected: SerializationException) {
            val failedKey = "Could not parse key: $key, with value: $jsonString because: ${expected.message}"

            // A decode failure is reported as non-fatal, with the key and raw value, and then
            // yields null.
            holder.errorReporter.report(
                throwable = FcNonFatalException(nonFatalError, failedKey),
                addConsentNote = false,
            )
            return null
        }
    }
}
