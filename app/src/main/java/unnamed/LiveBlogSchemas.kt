package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object LiveBlogSchemas {

    /**
     * LiveBlog table schema in which id is the only name listed and both other lists are empty.
     */
    @JvmField
    val liveBlogSchema: TableSchema = TableSchema(
        "LiveBlog",
        listOf("id"),
        emptyList(),
        emptyList()
    )

}
