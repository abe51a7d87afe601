package unnamed

/** The schema's match event type; a value the app doesn't know reads as UNKNOWN__. */
enum class EventKind(val type: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The schema's enum type of this field, for the compiled selections. */
        val type = com.apollographql.apollo3.api.EnumType("MatchEventType", entries.map { it.type })

        fun safeValueOf(type: String): EventKind = entries.find { it.type == type } ?: UNKNOWN__
    }
}
