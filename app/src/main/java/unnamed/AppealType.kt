package unnamed

/**
 * The kind of appeal an appeal option offers (its "appeal_type"). AppealTypeDecoder maps a missing,
 * null or unknown value to [NOT_EXIST]; no caller that compiles names another kind yet.
 */
enum class AppealType {
    NOT_EXIST;

    companion object {
        /** The kind whose name is [value] (any case); null when none is. */
        fun fromValue(value: String): AppealType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
