/*
 * Reads the "betting_disclaimers" setting and decodes it into a BettingDisclaimersConfigSchema
 * through config.dependencies.uiState. invoke returns null when the key is absent. It also returns
 * null when decoding throws a SerializationException, after handleNonFatalError reports an
 * FcNonFatalException with the disclaimer parse error kind and logException set to false.
 * Exceptions of any other type are not caught here.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.config.model.BettingDisclaimersConfigSchema
import kotlinx.serialization.SerializationException

internal class BettingDisclaimersParser(private val config: BettingDisclaimersDependencies) : () -> BettingDisclaimersConfigSchema? {
    private val configKey = "betting_disclaimers"
    private val fatalError: ConfigErrorType? = ConfigErrorKind.ConfigBettingArticleDisclaimersParseError

    override fun invoke(): BettingDisclaimersConfigSchema? {
        val nonFatalError = requireNotNull(fatalError) { "nonFatalError can't be null for JSON-based parameters" }

        // Returning here before decoding means an absent key is never reported, unlike text that
        // fails to decode.
        val jsonString = config.settings.getString(configKey) ?: return null

        return try {
            config.dependencies.uiState
                .decodeValue<BettingDisclaimersConfigSchema?>(nullableSerializer(BettingDisclaimersConfigSchema.serializer()), jsonString)
        } catch (exception: SerializationException) {
            handleNonFatalError(nonFatalError, configKey, jsonString, exception)
            null
        }
    }

    private fun handleNonFatalError(
        nonFatalError: ConfigErrorType,
        key: String,
        value: String,
        exception: SerializationException,
    ) {
        // For key betting_disclaimers and value "{", the message reads "Could not parse key:
        // betting_disclaimers, with value: { because: " followed by the exception message.
        val message = buildString {
            append("Could not parse key: ")
            append(key)
            append( ", with value: ")
            append(value)
            append(" because: ")
            append(exception.message)
        }

        config.reporter.report(
            exception = FcNonFatalException(nonFatalError, message),
            logException = false,
        )
    }
}
