/*
 * Builds an HH:mm:ss.SSS SimpleDateFormat in the root locale and serves as a lazy initializer.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatFactory : () -> SimpleDateFormat {
    operator override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    }
}
