package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object TagHolder {
    /**
     * Schema of the Tag type, keyed by its name field.
     */
    val tagSchema: TableSchema = TableSchema(
        name = "Tag",
        keyFields = listOf("name"),
        emptyList(),
        emptyList()
    )
}
