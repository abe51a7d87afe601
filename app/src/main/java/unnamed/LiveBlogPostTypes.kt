/*
 * Apollo object type "LiveBlogPost" with "id" as its only key field and no interfaces.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

internal val liveBlogPostType =
    ObjectType(
        "LiveBlogPost",
            listOf(
                "id",
            ),
        emptyList(),
    )
