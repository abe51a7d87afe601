/*
 * Returns EmptyTarget for normalized URLs on a matching host whose path contains a known section
 * slug, and null for all others.
 */
package unnamed

class SpoxUrlMatcher : ValueResolver {
    override fun resolve(url: String): NavigationTarget? =
        ("http[s]?:\\/\\/.*spox.*\\/" + URL_PATTERN).toRegex().matches(url.normalizeUrl())
            .also { urlIsSpoxRelevant -> if (urlIsSpoxRelevant) return EmptyTarget }
            .let { null }

    companion object {
        val URL_PATTERN = ".*(${SectionSlugs.slugs.joinToString("|")}).*"
    }
}
