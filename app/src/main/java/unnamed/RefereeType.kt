package unnamed

/** The schema's referee role; a value the app doesn't know reads as UNKNOWN__. */
enum class RefereeType(val value: String) {
    MAIN_REFEREE("MAIN_REFEREE"),
    ASSISTANT("ASSISTANT"),
    FOURTH_OFFICIAL("FOURTH_OFFICIAL"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__"),
}
