package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

public object PageInfoHolder {
    /**
     * Schema named PageInfo whose three lists are all empty.
     */
    @JvmField
    public val pageInfo: TableSchema = TableSchema("PageInfo", emptyList(), emptyList(), emptyList())
}
