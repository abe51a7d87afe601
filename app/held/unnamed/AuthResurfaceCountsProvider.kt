/*
 * Reads a remote-config string and decodes it as a nullable JSON list of integers. An absent value
 * yields null. Text the decoder rejects is reported as a non-fatal auth-resurface parse error,
 * with the key and raw value in the message, and then null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class AuthResurfaceCountsProvider(
    val dependencies: Dependencies
) : () -> Any? {
    val nonFatalError: NonFatalErrorType? = ConfigErrorKind.ConfigAuthResurfaceParseError
    val cacheKey: String = "authentication_resurface_counts"

    override fun invoke(): Any? {
        val nonFatalError = this.nonFatalError
        require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }
        val value = dependencies.remoteConfig.getString(cacheKey)
        // A missing key returns null without running the decoder or reporting anything.
        if (value == null) {
            return null
        }
        return try {
            dependencies.jsonProvider.json.decodeFromString(
                nullableSerializer(ListValueSerializer(IntValueSerializer)),
                value
            )
        } catch (e: SerializationException) {
            val message = "Could not parse key: $cacheKey, with value: $value because: ${e.message}"
            dependencies.errorReporter.report(FcNonFatalException(nonFatalError, message), false)
            null
        }
    }
}
