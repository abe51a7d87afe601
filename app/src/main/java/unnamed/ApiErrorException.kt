/*
 * An error type carrying only a message, which is passed to TypedItem.
 */
package unnamed

internal class ApiErrorException(message: String) : TypedItem(message)
