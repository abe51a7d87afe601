/*
 * Reads the "match_list_days" setting and decodes it as JSON with a nullable serializer. It
 * returns null when the setting is absent, and also when parsing fails, in which case it logs a
 * non-fatal error first.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class MatchListDaysLoader(
    private val parent: IntegerOrDefaultResolver,
) : () -> Any? {
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    private val preferenceKey = "match_list_days"
    override fun invoke():Any?{
        // The local parent shadows the constructor field, so the settings, json and logger are
        // reached through this.parent.
        val parent: NonFatalErrorSource = nonFatalError ?: throw IllegalArgumentException("nonFatalError can't be null for JSON-based parameters")
        val str: String? = this.parent.settings.getString(preferenceKey)
        if (str == null) {
            return null
        }
        try {
            return this.parent.json.format.decodeValue(SerializerLookup.nullableSerializer(SerializerHolder), str)
        } catch (e: SerializationException) {
            this.parent.errorLogger.log(FcNonFatalException(parent, "Could not parse key: " + preferenceKey + ", with value: " + str + " because: " + e.message), false)
            return null
        }
    }
}
