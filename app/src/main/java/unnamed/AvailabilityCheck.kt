/*
 * Reports whether something is available through a single boolean query.
 */
package unnamed

interface AvailabilityCheck {
    fun isAvailable(): Boolean
}
