/*
 * Supplies the value of the first item; an empty list throws IndexOutOfBoundsException.
 */
package unnamed

class FirstItemProvider2(val items: List<ActionItem>) : () -> Any? {
    override fun invoke(): Any? {
        return items[0].value()
    }
}
