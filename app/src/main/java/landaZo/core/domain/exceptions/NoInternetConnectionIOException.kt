package landaZo.core.domain.exceptions

import java.io.IOException

/**
 * A request that failed because the device is offline; callers skip error reporting for it.
 */
class NoInternetConnectionIOException : IOException("No internet connection")
