package unnamed

import com.apollographql.apollo3.api.ObjectType

object TagHolder {
    /**
     * Schema of the Tag type, keyed by its name field.
     */
    val tagSchema: ObjectType = ObjectType(
        name = "Tag",
        keyFields = listOf("name"),
        emptyList(),
        emptyList()
    )
}
