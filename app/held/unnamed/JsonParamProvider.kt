/*
 * Reads a JSON string for one fixed settings key and decodes it into a nullable parameter value. A
 * missing key yields null without any parsing. A decoding failure is reported as a non-fatal error
 * naming the key and the raw value, and then also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamProvider(
    private val sourceHolder: StringSettingResolverOctonary
) : () -> Any? {

    // The error kind a value that fails to parse is reported under.
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    private val adUnitKey = "ad_unit_trending_repeating_mpu"

    override fun invoke(): Any? {
        // Throws IllegalArgumentException if no error kind is set, since a parse failure must have
        // a kind to be reported under.
        val nonFatalError: NonFatalErrorSource = requireNotNull(this.nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val settings = sourceHolder.settings
        val parser = sourceHolder.parser

        val jsonString: String? = settings.getString(adUnitKey)

        val paramValue: Any? = jsonString?.parseJsonToValue(parser, nonFatalError, sourceHolder, sourceKey = adUnitKey)

        return paramValue
    }

}

private fun String.parseJsonToValue(
    parser: Parser,
    nonFatalError: NonFatalErrorSource,
    sourceHolder: StringSettingResolverOctonary,
    sourceKey: String,
): Any? = try {
    // Only SerializationException is caught; any other exception thrown by decodeValue propagates
    // to the caller.
    parser.uiState.decodeValue(nullableSerializer(ParamValueSerializer), this)
} catch (e: SerializationException) {

    val message = e.message

    val text = "Could not parse key: $sourceKey, with value: $this because: $message"
    val nonFatalException = FcNonFatalException(nonFatalError, text)
    // The report is made with shouldFreezeState set to false, and the caller receives null in
    // place of the parameter.
    sourceHolder.logger.report(nonFatalException, shouldFreezeState = false)
    null
}
