/*
 * Callback that receives an Event together with its AnalyticsEventType, imported here as
 * SortOrder.
 */
package unnamed

import landaZo.common.model.Event
import unnamed.AnalyticsEventType as SortOrder

interface LandaZoEventListener {
    fun onEvent(sortOrder: SortOrder, conversation: Event)
}
