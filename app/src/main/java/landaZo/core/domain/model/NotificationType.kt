package landaZo.core.domain.model

internal enum class NotificationType(private val value: String) {
    LikedMessage("liked-message"),
    UserMentioned("user-mentioned"),
    RepliedYourMessage("replied-your-message"),
    Topic("topic-notification"),
    NoType("");

    companion object {
        fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: NoType
    }
}
