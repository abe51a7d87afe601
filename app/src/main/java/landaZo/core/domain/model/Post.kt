package landaZo.core.domain.model

/** The kind of a reader's post on the profile's list; a kind the SDK does not show is UNKNOWN. */
enum class PostType { COMMENT, REPLY, UNKNOWN }

/** A reader's post as the profile lists it: when it was written, its text and the article's description and picture. */
sealed class Post {
    abstract val type: PostType
    abstract val time: Double
    abstract val comment: String
    abstract val articleDescription: String
    abstract val articleImageUrl: String
}

data class PostComment(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String,
    override val articleImageUrl: String,
) : Post()

/** A reply, with the name of the reader it answers (null when that reader is unknown). */
data class PostReply(
    override val type: PostType,
    override val time: Double,
    override val comment: String,
    override val articleDescription: String,
    override val articleImageUrl: String,
    val replyToUserName: String?,
) : Post()
