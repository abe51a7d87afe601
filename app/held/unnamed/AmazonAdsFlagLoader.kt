/*
 * Reads the Amazon ads flag as a string from the settings store held by the loader and decodes it
 * as a nullable JSON string. A parse failure is wrapped with the configured error kind, reported
 * as non-fatal, and turned into null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlin.jvm.functions.Function0
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class AmazonAdsFlagLoader(val loader: BooleanFlagLoader) : Function0<String?> {
    val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError
    val flagKey = "feature_flag_amazon_ads_enabled"

    override fun invoke(): String? {
        val error = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        // A missing key gives null without reporting anything.
        val value = loader.settingsStore.getString(flagKey) ?: return null
        return try {
            // The stored string is decoded as JSON, so a stored JSON null also gives null.
            loader.scopedDependencies.uiState.decodeValue(String.serializer().nullable, value)
        } catch (ex: SerializationException) {
            // The message carries both the key and the raw stored value so the report shows what
            // failed to parse.
            val he = FcNonFatalException(
                error,
                "Could not parse key: $flagKey, with value: $value because: ${ex.message}",
            )
            loader.errorReporter.report(he, strictMode = false)
            // Callers get the same null for a bad value as for a missing key, so they can't tell
            // the two apart.
            null
        }
    }
}
