package unnamed

/**
 * The schema's PageType enum (a link's page type). Only the values the code names are listed; any
 * other raw value reads as [UNKNOWN__], as for a value added to the schema later.
 */
enum class BettingTier(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): BettingTier = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
