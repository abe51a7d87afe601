/*
 * Converts a hex color string into a Color. If parsing throws, it reports a non-fatal
 * ColorParsingError and returns Color.Unspecified.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.nornera.mobile.kmm.core.common.model.common.ColorHex

object ColorParser {

    fun parseColor(hex: ColorHex): Color {
        return try {
            Color(android.graphics.Color.parseColor(hex.value))
        } catch (e: Exception) {
            // Any exception from parseColor, such as one for a malformed string, is reported here
            // rather than passed on to the caller.
            get<ErrorHandler>().onError(
                FcNonFatalException(
                    type = CommonErrorType.ColorParsingError,
                    message = "Couldn't parse \"${hex.value}\" as color"
                ),
                false
            )

            Color.Unspecified
        }
    }
}
