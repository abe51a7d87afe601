package unnamed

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
