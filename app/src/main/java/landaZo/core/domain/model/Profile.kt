package landaZo.core.domain.model

/** A reader's profile as the profile screen shows it (ProfileRemoteDataSource.getProfile). */
data class Profile(
    val name: String,
    val imageId: String,
    val totalComments: Int,
    val totalLikesReceived: Int,
    val score: Int,
    val followedCount: Int,
    val registered: Boolean,
    val privateProfile: Boolean,
    val online: Boolean,
)

/** One page of a reader's posts and the cursor of the next page. */
internal data class PostsResponse(val items: List<Post>, val cursor: Cursor)
