/*
 * Reads one remote config key as raw JSON and decodes it into an element. Parse failures are
 * reported as non-fatal errors instead of being thrown.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

class JsonParamParser3(val delegate: StringSettingResolverSenary) :
    () -> Any? {

    val nonFatalError: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError
    val slotKey = "slot_uuid_article_mpu_2"

    override fun invoke(): Any? {
        val nonFatalError = nonFatalError ?: requireNotNull(nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val defaultValue: Any? = null
        val jsonDataRemote: String? = delegate.remoteConfig.getString(slotKey)
        // A null string from remote config also yields the null default.
        return jsonDataRemote?.let { jsonString ->
            try {
                delegate.jsonProvider.json.decodeFromString(SerializerWrappers.wrap(ElementSerializer.instance), jsonString)
            } catch (exception: SerializationException) {
                FcNonFatalException(
                    nonFatalError,
                    "Could not parse key: $slotKey, with value: $jsonDataRemote " +
                            "because: ${exception.message}"
                ).also { delegate.errorReporter.report(it, false) }
                defaultValue
            }
        } ?: defaultValue
    }
}
