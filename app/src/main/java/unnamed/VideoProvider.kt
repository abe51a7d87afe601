package unnamed

/**
 * The schema's video provider enum. Only the values the code names are listed; any other raw
 * value reads as [UNKNOWN__].
 */
enum class VideoProvider(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): VideoProvider = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
