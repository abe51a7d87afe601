/*
 * Contract for a holder that exposes a state stream and can reset it or set its state.
 */
package unnamed

interface StateHolder12 {
    fun stateFlow(): StateStream

    fun reset()

    fun setState(state: HolderState)
}
