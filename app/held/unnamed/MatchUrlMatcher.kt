/*
 * Turns a URL into a MatchPageTarget only when, after normalization, it has no fragment and is an
 * http or https URL containing sportsnews followed by a path that fits the match pattern. The last
 * split piece becomes the id, and the page type is chosen from the sub-pattern the URL matches, or
 * left null when none matches.
 */
package unnamed

class MatchUrlMatcher : ValueResolver {

    override fun resolve(url: String): NavigationTarget? {
        val resolvedUrl = UrlUtils2.normalizeUrl(url)
        if (
            resolvedUrl.contains("#")
            || !resolvedUrl.matches(
                "http[s]?:\\/\\/.*sportsnews.*\\/$matchPathPattern".toRegex()
            )
        )
            return null
        val split = resolvedUrl.split("/", "?")
        if (!validPathSizes.contains(split.size))
            return null
        val id = split.last()
        if (id.isBlank())
            return null
        return NavigationTarget.MatchPageTarget(
            when {
                resolvedUrl.matches(lineupsRegex) -> PageType.Lineups
                resolvedUrl.matches(commentaryRegex) -> PageType.Commentary
                resolvedUrl.matches(summaryRegex)
                        || resolvedUrl.matches(matchSummaryRegex) -> PageType.Summary
                else -> null
            },
            id
        )
    }

    companion object {
        private val validPathSizes = listOf(7, 8)

        private val matchPathPattern =
            """(${SearchPatterns.MatchPatterns.matchPattern})\/?.*?\/(${SearchPatterns.MatchPatterns.commentaryResultGroupPattern})*\??.*"""
        private val lineupsRegex = Regex(SearchPatterns.MatchPatterns.lineupsGroupPattern)
        private val commentaryRegex = Regex(SearchPatterns.MatchPatterns.commentaryResultPattern)
        private val summaryRegex = Regex(SearchPatterns.MatchPatterns.newsGroupPattern)
        private val matchSummaryRegex = Regex(SearchPatterns.MatchPatterns.previewPattern)
    }
}
