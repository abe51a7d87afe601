package unnamed

import com.apollographql.apollo3.api.ObjectType

/**
 * Type definition for Article, keyed by "id".
 */
object ArticleDefinitions {
    /**
     * Only "id" is listed; both remaining lists are left empty.
     */
    val ARTICLE_SCHEMA = ObjectType("Article", listOf("id"),  emptyList(), emptyList())
}
