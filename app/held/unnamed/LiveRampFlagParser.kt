/*
 * Reads the feature_flag_liveramp string from the parent's store and decodes it with
 * FlagSerializer. It returns null when the key is absent or when decoding throws a
 * SerializationException; that exception is reported as non-fatal with the key, the raw value and
 * the message rather than propagated.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class LiveRampFlagParser(val parent: BooleanSettingResolver) : (() -> Any?) {
    val nonFatalReporter: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val flagKey: String = "feature_flag_liveramp"

    override fun invoke(): Any? {
        // The reporter check comes before the read, so a null nonFatalReporter throws
        // IllegalArgumentException even when the key is absent.
        val reporter = nonFatalReporter
            ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val string = parent.store.getString(flagKey)
        val feedbackParam = if (string != null) {
            try {
                parent.config.json.decode(SerializerUtils.toDeserializer(FlagSerializer), string)
            } catch (throwable: SerializationException) {
                val nonFatal =
                    FcNonFatalException(reporter, "Could not parse key: $flagKey, with value: $string because: ${throwable.message}")
                parent.errorReporter.report(nonFatal, false)
                // A parse failure yields null, the same result callers get for a missing key.
                null
            }
        } else {
            null
        }
        return feedbackParam
    }
}
