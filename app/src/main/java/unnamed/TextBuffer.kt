/*
 * Holds a character array with start and end bounds; its length is end minus start.
 */
package unnamed

class TextBuffer {

    var position: Int = 0
    lateinit var chars: CharArray
    var start: Int = 0
    var end: Int = 0

    fun length(): Int = end - start

    override fun toString(): String {
        return ""
    }
}
