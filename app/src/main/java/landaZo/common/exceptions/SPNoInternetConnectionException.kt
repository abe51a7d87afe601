package landaZo.common.exceptions

import landaZo.common.SpotException

/**
 * Exception when there is no internet connection
 */

class SPNoInternetConnectionException : SpotException() {
    /**
     * Fixed text; the no-argument base constructor sets no message or cause.
     */
    override val message: String = "No Internet Connection"
}
