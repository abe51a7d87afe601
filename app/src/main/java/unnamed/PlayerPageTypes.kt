package unnamed

/**
 * The GraphQL enums GetPlayerPage's data carries (schema types no other file declares). A value
 * the app doesn't know reads as Unknown/UNKNOWN__, as generated enums do.
 */
enum class PlayerPosition {
    GoalKeeper, Defender, Midfielder, Attacker, Unknown;

    companion object {
        fun safeValueOf(rawValue: String): PlayerPosition = entries.find { it.name.equals(rawValue, ignoreCase = true) } ?: Unknown
    }
}

enum class CompetitionType {
    UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): CompetitionType = entries.find { it.name == rawValue } ?: UNKNOWN__
    }
}

enum class TeamType {
    NATIONAL, UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): TeamType = entries.find { it.name == rawValue } ?: UNKNOWN__
    }
}

enum class EntityType {
    UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): EntityType = entries.find { it.name == rawValue } ?: UNKNOWN__
    }
}

enum class ProviderType {
    UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): ProviderType = entries.find { it.name == rawValue } ?: UNKNOWN__
    }
}
