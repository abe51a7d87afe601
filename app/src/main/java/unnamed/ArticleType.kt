package unnamed

/** The schema's article type (GetArticleDetail's article.type); an unknown server value reads as UNKNOWN__. */
enum class ArticleType(val rawValue: String) {
    ARTICLE("ARTICLE"),
    BETTING("BETTING"),
    BETTER_COLLECTIVE_BETTING("BETTER_COLLECTIVE_BETTING"),
    UNKNOWN__("UNKNOWN__"),
}
