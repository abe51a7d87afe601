package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

class TrendingNewsHolder {
    companion object {

        /**
         * Table "TrendingNews" is created once and shared.
         */
        val trendingNews = TableSchema(
            "TrendingNews",
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
