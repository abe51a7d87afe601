/*
 * Declares a TypedItem subclass that only passes its message upward.
 */
package unnamed

class MessageException(message: String) : TypedItem(message)
