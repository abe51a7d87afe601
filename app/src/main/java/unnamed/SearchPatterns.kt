/*
 * Builds bar-separated alternative strings from localized slug aliases, one per section or match
 * tab, computed once when each nested object is first accessed. buildPattern gathers the slugs of
 * each given key in key order, drops blank ones and duplicates, and joins the rest with a bar; the
 * match tab strings are also wrapped in parentheses.
 */
package unnamed

internal object SearchPatterns {

    fun buildPattern(slugs: Map<String, List<String>>, vararg keys: String): String {
        // A key missing from the map adds nothing; e.g. news mapped to [a, blank, b] and preview
        // to [b, c] give a|b|c, and no usable slugs give an empty string.
        return keys.flatMap { key ->
            slugs[key].orEmpty().mapNotNull { it.takeIf { slug -> slug.isNotBlank() } }
        }.distinct().joinToString("|")
    }

    object SectionPatterns {
        val newsPattern = buildPattern(SectionSlugAliases.localizedSlugs, "news")
        val livePattern =buildPattern(SectionSlugAliases.localizedSlugs,"live")
        val listsPattern =buildPattern(SectionSlugAliases.localizedSlugs,"lists")
    }

    object MatchPatterns {
        val liveScoresPattern = buildPattern(SectionSlugAliases.localizedSlugs, "live-scores")
        val matchPattern = buildPattern(SectionSlugAliases.localizedSlugs, "match")
        val commentaryResultGroupPattern = buildPattern(SectionSlugAliases.localizedSlugs, "commentary-result", "lineups", "news", "preview")

        val overviewPattern = buildPattern(SectionSlugAliases.localizedSlugs, "overview").let { "($it)" }
        val keyEventsPattern = buildPattern(SectionSlugAliases.localizedSlugs, "keyEvents").let { "($it)" }
        val lineUpsPattern = buildPattern(SectionSlugAliases.localizedSlugs, "lineUps").let { "($it)" }
        val commentaryPattern = buildPattern(SectionSlugAliases.localizedSlugs, "commentary").let { "($it)" }
        val commentsPattern = buildPattern(SectionSlugAliases.localizedSlugs, "comments").let { "($it)" }
        val summaryPattern = buildPattern(SectionSlugAliases.localizedSlugs, "summary").let { "($it)" }
        val lineupsGroupPattern = buildPattern(SectionSlugAliases.localizedSlugs, "lineups").let { "($it)" }
        val commentaryResultPattern = buildPattern(SectionSlugAliases.localizedSlugs, "commentary-result").let { "($it)" }
        val newsGroupPattern = buildPattern(SectionSlugAliases.localizedSlugs, "news").let { "($it)" }
        val previewPattern = buildPattern(SectionSlugAliases.localizedSlugs, "preview").let { "($it)" }
    }
}
