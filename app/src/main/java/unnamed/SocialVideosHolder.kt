package unnamed

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo ObjectType for the GraphQL SocialVideos type, with all lists empty.
 */
object SocialVideosHolder {
    @JvmField
    val socialVideos = ObjectType(
        "SocialVideos",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
