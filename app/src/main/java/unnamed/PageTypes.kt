package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object PageTypes {
        /**
         * Schema named PageCommercial with all three lists empty.
         */
        val PAGE_COMMERCIAL: TableSchema = TableSchema(
            "PageCommercial",
            emptyList(),
            emptyList(),
            emptyList(),
        )
}
