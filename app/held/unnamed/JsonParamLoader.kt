/*
 * Reads one setting from the owner's settings store, decodes it as a nullable JSON string and
 * returns the result, or null when the key is missing or decoding fails. A decode failure is
 * reported to the owner's reporter as a non-fatal error before null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal class JsonParamLoader(private val owner: StringResolver) : () -> Any? {
    private val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError
    private val adUnitKey = "ad_unit_competition_page_interstitial"

    override fun invoke(): Any? {
        requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }

        // A missing key yields null without decoding.
        return owner.settingsStore.getString(adUnitKey)?.let { jsonValue ->
            try {
                // Because the serializer is nullable, a stored JSON null literal also decodes to
                // null.
                owner.dependencies.uiState.decodeValue(String.serializer().nullable, jsonValue)
            } catch (ex: SerializationException) {
                owner.reporter.report(
                    FcNonFatalException(
                        error = nonFatalError,
                        message = "Could not parse key: $adUnitKey, with value: $jsonValue because: ${ex.message}"
                    ),
                    false
                )
                // A missing key and a parse failure both end as null, so callers cannot tell them
                // apart.
                null
            }
        }
    }
}
