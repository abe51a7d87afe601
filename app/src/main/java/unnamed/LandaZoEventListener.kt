package unnamed

import landaZo.common.model.Event

interface LandaZoEventListener {
    /**
     * Receives a sort order together with each conversation event.
     */
    fun onEvent(sortOrder: SortOrder, conversation: Event)
}
