/*
 * Resolves a normalized URL to EmptyTarget when com.appsflyer.internal.s.a accepts it with the
 * goal pattern, and to null otherwise.
 */
package unnamed

class UrlGoalMatcher : ValueResolver {

    override fun resolve(url: String): NavigationTarget? {
        val normalized = url.normalize()
        return if (com.appsflyer.internal.s.a("http[s]?:\\/\\/.*goal.*\\/$urlPattern", normalized))
            NavigationTarget.EmptyTarget
        else null
    }

    companion object {
        /**
         * Built once from the live-scores pattern and embedded in each check.
         */
        val urlPattern = ".*/(${SearchPatterns.matchPatterns.liveScoresPattern}).*"
    }
}
