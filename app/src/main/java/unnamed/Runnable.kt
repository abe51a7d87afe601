/*
 * Declares a single run method that takes no arguments and returns nothing.
 */
package unnamed

interface Runnable {
    fun run()
}
