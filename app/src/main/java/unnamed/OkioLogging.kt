/*
 * Shared java.util.logging logger registered under the okio.Okio name.
 */
package unnamed

import java.util.logging.Logger

object OkioLogging {
    val LOGGER = Logger.getLogger("okio.Okio")
}
