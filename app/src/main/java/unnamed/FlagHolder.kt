/*
 * Mutable holder for a single Boolean flag, starting false.
 */
package unnamed

internal class FlagHolder {
    var enabled: Boolean = false
}
