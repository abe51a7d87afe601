package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Type definition for Article, keyed by "id".
 */
object ArticleDefinitions {
    /**
     * Only "id" is listed; both remaining lists are left empty.
     */
    val ARTICLE_SCHEMA = TableSchema("Article", listOf("id"),  emptyList(), emptyList())
}
