/*
 * Holds one process-wide, mutable VectorImage reference, which stays null until something assigns
 * it.
 */
package unnamed

object GlobalHolder {
    var instance: VectorImage? = null
}
