/*
 * Reads the primary-tab feature flag from remote config and decodes it as a nullable JSON Boolean.
 * An absent value yields null. Text the decoder rejects is reported as a non-fatal remote-config
 * parse error, with the key and raw value in the message, and then null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class PrimaryTabFlagProvider(
    val dependencies: ScopedDependencies
) : () -> Any? {
    val nonFatalError: NonFatalErrorType? = ConfigErrorKind.RemoteConfigParseError
    val cacheKey: String = "feature_flag_primary_tab_initialization_aborter"

    override fun invoke(): Any? {
        val nonFatalError = this.nonFatalError
        require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }
        val value = dependencies.remoteConfig.getString(cacheKey)
        if (value == null) {
            return null
        }
        return try {
            dependencies.jsonProvider.json.decodeFromString(
                nullableSerializer(BooleanValueSerializer),
                value
            )
        } catch (e: SerializationException) {
            val message = "Could not parse key: $cacheKey, with value: $value because: ${e.message}"
            dependencies.errorReporter.report(FcNonFatalException(nonFatalError, message), false)
            null
        }
    }
}
