package unnamed

/**
 * The schema's card subtype enum. Only the values the code names are listed; any other raw value
 * reads as [UNKNOWN__].
 */
enum class ContentType3(val rawValue: String) {
    ARTICLE_BETTING("ARTICLE_BETTING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ContentType3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
