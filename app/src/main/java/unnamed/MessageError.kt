/*
 * Error item whose reason string is passed straight to TypedItem.
 */
package unnamed

class MessageError(reason: String) : TypedItem(reason)
