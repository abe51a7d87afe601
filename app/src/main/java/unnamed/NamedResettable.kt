/*
 * Something with a name that can be reset on demand.
 */
package unnamed

interface NamedResettable {
    val name: String

    fun reset()
}
