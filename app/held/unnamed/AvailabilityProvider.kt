/*
 * Exposes a TrueSelfMarker state via getState() and an isAvailable flag.
 */
package unnamed

interface AvailabilityProvider{

    fun getState(): TrueSelfMarker
    val isAvailable:Boolean

}
