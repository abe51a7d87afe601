package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

/**
 * Reads the JSON value stored under [key] and decodes it. A value that cannot be
 * parsed is reported as an [FcNonFatalException] caused by [nonFatalError].
 *
 * @param closure Providers needed for parameter to work.
 */
class NonFatalJsonParameter(
    private val closure: StringValueResolver,
) : () -> String? {

    /**
     * The error kind a value that fails to parse is reported under.
     */
    private val nonFatalError: NonFatalError? = ConfigErrorKind.RemoteConfigParseError

    private val key: String = "ad_unit_match_list_second_mpu"

    /**
     * Fetches and parses the parameter from the store.
     * If the parameter is null or could not be parsed this call returns `null`.
     */
    override operator fun invoke(): String? {
        val error = requireNotNull(nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        // A missing key returns null without decoding or reporting anything.
        val valueString = closure.store.getString(key) ?: return null
        return try {
            // The nullable serializer lets a stored JSON null decode to null instead of failing.
            closure.jsonConfig.json.decodeFromString(SerializerUtils.nullable(StringValueSerializer), valueString)
        } catch (e: SerializationException) {
            // Only SerializationException is caught. The failure is reported, then null is
            // returned, so callers never see the exception.
            val message = "Could not parse key: $key, with value: $valueString because: ${e.message}"
            closure.reporter.report(FcNonFatalException(error, message), false)
            null
        }
    }
}
