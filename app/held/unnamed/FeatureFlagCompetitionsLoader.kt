/*
 * Reads the feature_flag_competitions_bottom_nav setting and decodes it as a nullable Boolean, so
 * a missing key or undecodable text both yield null. A SerializationException is reported through
 * sourceConfig.reporter as an unlogged FcNonFatalException. It carries the remote config parse
 * error kind and a message holding the key, the raw text and the cause.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

internal class FeatureFlagCompetitionsLoader(
    private val sourceConfig: ConfigValueSource
) : () -> Boolean? {
    private val flagKey = "feature_flag_competitions_bottom_nav"
    private val fatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Boolean? {
        val nonFatalError = requireNotNull(fatalError) { "nonFatalError can't be null for JSON-based parameters" }

        // An absent key returns before decoding, so it produces no report.
        val jsonString = sourceConfig.settings.getString(flagKey) ?: return null
        return try {
            sourceConfig.dependencies.uiState.decodeValue<Boolean?>(nullableSerializer(BooleanSerializer), jsonString)
        } catch (exception: SerializationException) {
            handleNonFatalError(nonFatalError, flagKey, jsonString, exception)
            null
        }
    }

    private fun handleNonFatalError(
        nonFatalError: ConfigErrorType,
        key: String,
        value: String,
        exception: SerializationException,
    ) {
        // For value "yes", the message is "Could not parse key:
        // feature_flag_competitions_bottom_nav, with value: yes because: " plus the exception
        // message.
        val message = buildString {
            append("Could not parse key: ")
            append(key)
            append( ", with value: ")
            append(value)
            append(" because: ")
            append(exception.message)
        }

        sourceConfig.reporter.report(
            exception = FcNonFatalException(nonFatalError, message),
            logException = false,
        )
    }
}
