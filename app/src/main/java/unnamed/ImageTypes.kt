package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

public object ImageTypes {
    /**
     * Schema with only a type name and no declared fields.
     */
    public val IMAGE: TableSchema = TableSchema(
        "Image",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
