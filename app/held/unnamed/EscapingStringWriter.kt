/*
 * TextComposer whose printString uses the parent's printString in raw mode and plain print
 * otherwise.
 */
package unnamed

class EscapingStringWriter(
    writer: TextAppender,
    val rawMode: Boolean,
) : TextComposer(writer) {
    override fun printString(value: String) {
        if (rawMode) {
            super.printString(value)
        } else {
            print(value)
        }
    }
}
