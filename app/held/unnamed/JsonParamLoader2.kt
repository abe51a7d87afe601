/*
 * Reads one fixed key from the parent's settings store and decodes it as a JSON string, acting as
 * a parameterless function that returns the result. A missing key yields null silently, while a
 * decoding failure is reported as non-fatal and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

class JsonParamLoader2(
    val parent: StringHeaderLoader
) : () -> Any? {
    val adUnitKey = "ad_unit_article_page_interstitial"
    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): Any? {
        // The check runs before the lookup, so it applies even when the key is absent.
        require(nonFatalError != null) { "nonFatalError can't be null for JSON-based parameters" }
        val rawValue = parent.settingsStore.getString(adUnitKey)
        // A missing key yields null without reporting.
        return rawValue?.let {
            try {
                parent.dependencies.uiState.decodeValue(String.serializer(), it)
            } catch (exception: SerializationException) {
                val exceptionMessage = exception.message
                parent.errorReporter.report(
                    message = FcNonFatalException(
                        exceptionId = nonFatalError,
                        optionalMessage = "Could not parse key: $adUnitKey, with value: $rawValue because: $exceptionMessage"
                    ),
                    isUserSpecific = false
                )
                null
            }
        }
    }
}
