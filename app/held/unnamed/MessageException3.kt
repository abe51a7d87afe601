/*
 * Passes its message string unchanged to the TypedItem base constructor.
 */
package unnamed

class MessageException(message: String) : TypedItem(message)
