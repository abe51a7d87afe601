/*
 * Reads the sports data backgrounds setting as a raw string and decodes it into generic page
 * colors. It returns null when the setting is absent, when it decodes to null, or when it cannot
 * be parsed. A parse failure is recorded to the tracker as a non-fatal error that carries the key
 * and the raw value.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class SportsDataBackgroundsReader(private val colors: PageColorsDelegate) :
    () -> SportsDataPageColors.Generic? {

    private val nonFatalError: NonFatalErrorType? = ConfigErrorKind.ConfigSportsDataBackgroundsError
    private val key = "sports_data_backgrounds"

    override fun invoke(): SportsDataPageColors.Generic? {
        // The error kind is set when the reader is built, so this check only satisfies the
        // nullable declared type.
        val nonFatalError = requireNotNull(this.nonFatalError) {
            "nonFatalError can't be null for JSON-based parameters"
        }
        val string = colors.settingsSource.getString(key)
        // A missing setting is not reported; only a present but malformed value reaches the
        // tracker.
        if (string == null) return null

        try {
            return colors.dispatcher.uiState.decodeValue(
                SportsDataPageColors.Generic.serializer().nullable,
                string,
            )
        } catch (e: SerializationException) {
            colors.tracker.record(
                FcNonFatalException(
                    nonFatalError,
                    additionalMessage = "Could not parse key: $key, with value: $string because: ${e.message}",
                ),
                false,
            )
            return null
        }
    }
}
