/*
 * Reads a JSON string from the settings store under a fixed key and decodes it into an
 * AdMobInlineBannerFeatureFlag. It returns null when the key is absent or decoding throws
 * SerializationException, reporting that failure as a non-fatal error instead of throwing.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

private class JsonFlagValueParser(
    private val param: StringIconLoader,
) : () -> AdMobInlineBannerFeatureFlag? {

    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val key = "ad_unit_match_list_inline_banner"

    override fun invoke(): AdMobInlineBannerFeatureFlag? {
        // Shadows the nullable field with a non-null local for the catch block; a null field
        // throws IllegalArgumentException before storage is read.
        val nonFatalError = requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        // A missing key gives null without attempting to parse.
        val value = param.settingsStore.getString(key) ?: return null
        return try {
            // The serializer is nullable, so a JSON null also decodes to null.
            param.configDependencies.codec.decodeValue(
                AdMobInlineBannerFeatureFlag.serializer().nullable,
                value
            )
        } catch (e: SerializationException) {
            val nonFatalException =
                FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $key, with value: $value because: ${e.message}"
                )
            // Reported, not rethrown, so callers see only null for malformed JSON.
            param.errorReporter.report(nonFatalException, false)
            null
        }
    }
}
