package unnamed

/** The schema's coverage tier of a match (coverageTiers); a value the app doesn't know reads as UNKNOWN__. */
enum class CommentaryType(val rawValue: String) {
    LIVE_COMMENTARY_FULL("LIVE_COMMENTARY_FULL"),
    LIVE_COMMENTARY_LIGHT("LIVE_COMMENTARY_LIGHT"),
    LIVE_STATS_PREMIUM("LIVE_STATS_PREMIUM"),
    LIVE_STATS_FULL("LIVE_STATS_FULL"),
    LIVE_STATS_LIGHT("LIVE_STATS_LIGHT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The schema's enum type of coverageTiers, for the compiled selections. */
        val coverageTierType = com.apollographql.apollo3.api.EnumType("CoverageTier", entries.map { it.rawValue })

        fun safeValueOf(rawValue: String): CommentaryType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
