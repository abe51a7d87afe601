/*
 * Contract for a constraint source: listener, initialization, availability, state.
 */
package unnamed

interface ConstraintController {
    fun setListener(listener: ConstraintListener)
    fun init(): Boolean
    fun isAvailable(): Boolean
    fun state(): ConstraintState
}
