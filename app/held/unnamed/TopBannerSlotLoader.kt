/*
 * Reads the setting stored under parameterKey and decodes it as a JSON-encoded nullable string. A
 * missing setting returns null without decoding. A value that fails to decode is reported as a
 * non-fatal error and also yields null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer

internal class TopBannerSlotLoader(
    val loader: StringBannerLoader
) : Function0<String?> {

    private val parameterKey: String = "slot_uuid_competition_page_top_banner"
    private val nonFatalError: NonFatalErrorSource? = ConfigErrorKind.RemoteConfigParseError

    override fun invoke(): String? {
        // Throws IllegalArgumentException before any read if no error kind is set.
        val nonFatalError = requireNotNull(this.nonFatalError) { "nonFatalError can't be null for JSON-based parameters" }
        return loader.settingsStore.getString(parameterKey)?.let {
            try {
                loader.dependencies.uiState.decodeValue(
                    deserializer = serializer<String?>(),
                    value = it
                )
            } catch (e: SerializationException) {
                // Only SerializationException is caught, and the report carries the key, the raw
                // value and the parser message.
                FcNonFatalException(nonFatalError, "Could not parse key: $parameterKey, with value: $it because: ${e.message}")
                    .also { fcNonFatalException ->
                        loader.nonFatalSource.report(fcNonFatalException, false)
                    }
                null
            }
        }
    }
}
