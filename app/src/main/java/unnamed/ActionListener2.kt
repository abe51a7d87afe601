/*
 * Contract for objects that their owner can start, stop and clear.
 */
package unnamed

interface ActionListener2 {
    fun start()
    fun stop()
    fun clear()

}
