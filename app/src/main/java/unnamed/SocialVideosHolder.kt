package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object SocialVideosHolder {
    /**
     * Shared schema for the SocialVideos table; all three lists are empty.
     */
    @JvmField
    val socialVideos = TableSchema(
        "SocialVideos",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
