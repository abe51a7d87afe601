/*
 * Holds a shared Apollo ObjectType named TrendingNews, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

class TrendingNewsHolder {
    companion object {

        val trendingNews = ObjectType(
            "TrendingNews",
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
