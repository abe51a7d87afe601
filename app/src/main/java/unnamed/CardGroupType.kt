package unnamed

/**
 * The schema's CardGroupType enum (a card group's kind). Only the values the code names are listed; any
 * other raw value reads as [UNKNOWN__], as for a value added to the schema later.
 */
enum class CardGroupType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");
}
