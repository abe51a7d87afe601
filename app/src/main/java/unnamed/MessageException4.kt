/*
 * A TypedItem subtype that adds nothing beyond passing its message to the parent.
 */
package unnamed

class MessageException4(message: String) : TypedItem(message)
