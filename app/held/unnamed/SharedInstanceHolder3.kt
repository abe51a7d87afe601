/*
 * Holds one SharedConfig, created when the object is first accessed.
 */
package unnamed

object SharedInstanceHolder3 {
    val instance = SharedConfig()
}
