/*
 * Reads the contact_info_page_enabled setting as a string and decodes it into a nullable Boolean.
 * It returns null when the setting is absent. A SerializationException while decoding is reported
 * as a non-fatal error with the remote-config parse error type, and then null is returned.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException

internal class ContactInfoFlagParser(
    private val scope: BooleanOrDefaultResolver,
) : () -> Boolean? {

    private val nonFatalErrorSource: ConfigErrorType? = ConfigErrorKind.RemoteConfigParseError

    private val settingKey: String = "contact_info_page_enabled"

    override fun invoke(): Boolean? {
        // requireNotNull throws IllegalArgumentException when the value is null. Here the field is
        // set to a non-null constant.
        val error = requireNotNull(nonFatalErrorSource) {
            "nonFatalError can't be null for JSON-based parameters"
        }

        // A missing string skips the let block, so the result is null and nothing is reported.
        return scope.settingsStore.getString(settingKey)?.let {
            try {
                scope.dependencies.uiState.decodeValue<Boolean?>(it)
            } catch (exception: SerializationException) {
                // Only SerializationException is caught here; any other exception from decoding
                // propagates to the caller.
                scope.errorReporter.reportNonFatalError(
                    FcNonFatalException(
                        type = error,
                        message = "Could not parse key: $settingKey, with value: $it because: ${exception.message}",
                    ),
                    false,
                )

                null
            }
        }
    }
}
