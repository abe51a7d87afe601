package unnamed

/** The schema's match event type; a value the app doesn't know reads as UNKNOWN__. */
enum class EventKind(val type: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(type: String): EventKind = entries.find { it.type == type } ?: UNKNOWN__
    }
}
