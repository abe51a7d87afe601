/*
 * Exposes whether monetization is on, both as a current value and as an observable StateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface MonetizationStatus {
    fun isMonetized(): Boolean
    fun monetizedFlow(): StateFlow<Boolean>
}
