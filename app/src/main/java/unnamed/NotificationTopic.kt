package unnamed

/** The notification switches of the Notifications screen, told apart by the topic they report. */
enum class NotificationTopic {
    All,
    News,
}
