/*
 * A TypedItem subclass that only passes its possibly null message upward.
 */
package unnamed

class MessageException2(message: String?) : TypedItem(message)
