/*
 * A single-method contract that returns a String from each get() call.
 */
package unnamed

interface StringSupplier2 {
    fun get(): String
}
