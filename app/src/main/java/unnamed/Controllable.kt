/*
 * A start and stop contract with a query for whether it is active.
 */
package unnamed

interface Controllable {

    fun start()

    fun stop()

    fun isActive(): Boolean
}
