package landaZo.core.domain.model

/** A reader that can be mentioned in a comment, as the name search finds them. */
data class UserMention(
    val id: String,
    val displayName: String,
    val userName: String,
    val imageId: String,
    val isOnline: Boolean,
)
