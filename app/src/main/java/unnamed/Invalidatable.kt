/*
 * Declares one operation, invalidate, taking no arguments and returning nothing.
 */
package unnamed

interface Invalidatable {
    fun invalidate()
}
