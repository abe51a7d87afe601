package unnamed

import com.apollographql.apollo3.api.ObjectType as ConfigRecord

/**
 * LiveBlogPost records are identified by their id field alone.
 */
internal val liveBlogPostType =
    ConfigRecord(
        "LiveBlogPost",
            listOf(
                "id",
            ),
        emptyList(),
    )
