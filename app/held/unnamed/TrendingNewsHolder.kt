package unnamed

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
