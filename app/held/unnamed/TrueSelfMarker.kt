/*
 * Value that returns itself as its state and always reports being available.
 */
package unnamed

class TrueSelfMarker : BaseValue(),AvailabilityProvider {
    override val state: TrueSelfMarker get() = this
    override fun isAvailable(): Boolean = true
    override fun toString(): String = super.toString()
}
