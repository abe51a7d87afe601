/*
 * AppException subclass that takes only a message and adds nothing else.
 */
package unnamed

class ApiErrorException2(message: String) : AppException(message)
