/*
 * Tries each resolver in list order and returns the first non-null target, falling back to
 * NavigationTarget.Closed when none of them matches.
 */
package unnamed

class ResolverChain(settings: SettingsSource) : ResolverProvider {

    private val resolvers: List<Resolver> = listOf(
        SecondaryUrlMatcher(),
        LinkParser(),
        UrlMatcher(),
        QueryMatcher(),
        UrlTargetMatcher(),
        StringSettingResolver(settings)
    )

    override fun findTarget(s: String): NavigationTarget {
        for (resolver in resolvers) {
            resolver.resolve(s)?.let { return it }
        }
        return NavigationTarget.Closed
    }
}
