/*
 * Holds a default receiver lambda for dt8 that sets its c property to true.
 */
package unnamed

object JsonConfigurer {
    val DEFAULT: dt8.() -> Unit = {
        c = true
    }
}
