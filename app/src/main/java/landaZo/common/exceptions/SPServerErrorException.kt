package landaZo.common.exceptions

import landaZo.common.SpotException

/**
 * Exception when a request fails in the server
 *
 * @param statusCode the status code of the failed response
 * @param errorMessage the error message of the failed response
 */
class SPServerErrorException(statusCode: Int, errorMessage: String) : SpotException() {
    /**
     * Built once at construction, e.g. 500 and "x" give "Server Error. Status code: 500 message:
     * x".
     */
    override val message: String = "Server Error. Status code: $statusCode message: $errorMessage"
}
