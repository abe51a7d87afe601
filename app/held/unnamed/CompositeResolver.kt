/*
 * Turns a string key into a NavigationTarget by asking a fixed chain of resolvers in turn, falling
 * back to a closed target when none of them recognizes the key.
 */
package unnamed

class CompositeResolver : KeyedSourceFactory {
    /**
     * List order is the priority: the first resolver whose resolve returns non-null wins, so an
     * earlier matcher shadows later ones for keys they both accept.
     */
    val resolvers: List<ValueResolver> =
        listOf(
            NewsUrlMatcher(),
            ArticleLinkParser(),
            ArticleLinkResolver(),
            ArticleUrlMatcher()
        )

    override fun create(key: String): NavigationTarget {
        return resolvers
            .firstNotNullOfOrNull { resolver ->
                resolver.resolve(key)
            } ?: NavigationTarget.ClosedTarget
    }
}
