/*
 * Holds the Apollo object type for LiveBlog, with id as its only key field.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object LiveBlogSchemas {

    @JvmField
    val liveBlogSchema: ObjectType = ObjectType(
        "LiveBlog",
        listOf("id"),
        emptyList(),
        emptyList()
    )

}
