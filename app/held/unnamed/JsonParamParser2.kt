/*
 * Reads the remote config string stored under a fixed ad-unit key and decodes it as a JSON string,
 * reporting parse failures as non-fatal errors and returning null instead of throwing.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlin.jvm.functions.Function0

class JsonParamParser2(val settingsStore: StringSettingResolverQuaternary) : Function0<String?> {
    val nonFatalError : NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError
    val key:String = "ad_unit_trending_first_mpu"
    override operator fun invoke(): String? {
        // nonFatalError is initialised to a constant, so this throw only guards its nullable type.
        val err = nonFatalError ?: throw IllegalArgumentException(
            "nonFatalError can't be null for JSON-based parameters"
        )
        return settingsStore.configSource.getString(key)?.let { text ->
            try {
                // Stored text "abc" with its quotes decodes to abc; JSON null or a missing key
                // gives null.
                settingsStore.jsonConfig.json.decodeFromString<String?>(text)
            } catch (ex: SerializationException) {
                settingsStore.errorHandler.onError(
                    FcNonFatalException(err, "Could not parse key: $key, with value: $text because: ${ex.message}"),
                    isCrash = false
                )
                null
            }
        }
    }
}
