package unnamed

/** The followed kinds whose notification counts the Notifications screen lists (the summary's three counts). */
enum class NotificationsCategory {
    Teams,
    Competitions,
    Matches,
}
