/*
 * Single-method interface that turns message content into a string, so a lambda can implement it.
 */
package unnamed

fun interface MessageFormatter {
    fun format(body: MessageContent): String
}
