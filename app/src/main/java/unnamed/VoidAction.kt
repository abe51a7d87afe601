/*
 * Single-method functional interface for a no-argument action, usable as a lambda.
 */
package unnamed

fun interface VoidAction {

    fun invoke()
}
