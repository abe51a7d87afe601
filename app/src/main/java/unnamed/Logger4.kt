/*
 * Logging contract with a level and tagged calls taking an optional message and throwable.
 */
package unnamed

interface Logger4 {
    val level: Int
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)
}
