package unnamed

/**
 * The category of a report reason; OTHER is the one that asks for the reporter's own text.
 */
enum class ReportCategory {
    OTHER,
}
