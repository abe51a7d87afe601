package landaZo.core.domain.model

/** Which realtime parts the spot's config turns on: new comments as they come (blitz) and the typing indicator. */
data class RealTimeAvailability(val isBlitzEnabled: Boolean, val isTypingEnabled: Boolean)
