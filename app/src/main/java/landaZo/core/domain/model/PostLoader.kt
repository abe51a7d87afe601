package landaZo.core.domain.model

/** The loader row at the end of the profile's posts while a further page loads (PostsAdapter draws it with its loader layout). */
class PostLoader private constructor() : Post() {
    override val type = PostType.UNKNOWN
    override val time = 0.0
    override val comment = ""
    override val articleDescription = ""
    override val articleImageUrl = ""

    companion object {
        fun newInstance() = PostLoader()
    }
}
