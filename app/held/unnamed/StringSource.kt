/*
 * Contract for resolving TextResource values and formatting strings, either of which may return
 * null.
 */
package unnamed

interface StringSource {
    fun resolve(value: TextResource): String?
    fun name():String
    fun format(value: String): String?
}
