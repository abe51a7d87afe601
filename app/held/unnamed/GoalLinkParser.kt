/*
 * Turns a URL into a match-page navigation target, or null. The URL is decoded and checked with
 * com.appsflyer.internal.s.a against a pattern ending in goalPathPattern. Only when that check
 * passes is the last path segment split at its first "#" into a match id and a fragment. The
 * fragment is tested against the companion's regexes, all built from SearchPatterns.MatchPatterns,
 * to pick the page type.
 */
package unnamed

internal class GoalLinkParser : ValueResolver {
    override fun resolve(url: String): NavigationTarget? {
        val decodedUrl = UrlUtils2.decode(url)
        val matches = com.appsflyer.internal.s.a(
            "http[s]?:\\/\\/.*goal.*\\/$goalPathPattern",
            decodedUrl
        )
        var result: NavigationTarget.MatchPageTarget? = null
        if (matches) {
            val segments: List<String> = decodedUrl.split("/")
            val emptyHashValue = ""
            // substringBefore returns the whole segment when it has no "#". For
            // ".../12345#lineups", matchId is "12345" and howToOpen is "lineups". A trailing "/"
            // leaves an empty last segment, so matchId is blank and null is returned.
            val matchId = segments.last().substringBefore("#")
            val howToOpen = segments.last().substringAfter("#", emptyHashValue)
            if (matchId.isNotBlank()) {
                // The first regex found in the fragment wins, in this order. If none is found the
                // page type is null, yet a target is still returned.
                val pageType = when {
                    howToOpen.contains(overviewRegex) -> PageType.Overview
                    howToOpen.contains(keyEventsRegex) -> PageType.KeyEvents
                    howToOpen.contains(lineupsRegex) -> PageType.Lineups
                    howToOpen.contains(commentaryRegex) -> PageType.Commentary
                    howToOpen.contains(summaryRegex) -> PageType.Summary
                    else -> null
                }
                result = NavigationTarget.MatchPageTarget(
                    pageType = pageType,
                    matchId = matchId
                )
            }
        }
        return result
    }

    companion object {
        val goalPathPattern: String = "(${SearchPatterns.MatchPatterns.matchPattern})\\/[^\\/\\s]+\\/{0,1}[^\\/\\s]*"

        val overviewRegex = Regex(pattern = SearchPatterns.MatchPatterns.overviewPattern)

        val keyEventsRegex = Regex(pattern = SearchPatterns.MatchPatterns.keyEventsPattern)

        val lineupsRegex = Regex(pattern = SearchPatterns.MatchPatterns.lineUpsPattern)

        val commentaryRegex = Regex(pattern = SearchPatterns.MatchPatterns.commentaryPattern)

        init {
            // Compiled but never used for matching
            Regex(pattern = SearchPatterns.MatchPatterns.commentsPattern)
        }

        val summaryRegex = Regex(pattern = SearchPatterns.MatchPatterns.summaryPattern)
    }
}
