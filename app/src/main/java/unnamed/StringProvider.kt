/*
 * Supplies a String on demand through a single get method.
 */
package unnamed

interface StringProvider {
    fun get(): String
}
