/*
 * Turns competition game sets into match-list groups, one group per set in input order. Each group
 * keeps the set's id, title, expanded flag and its non-null tag labels. Its content comes from the
 * set's own matches, from an already loaded copy looked up by set id, or is an Empty or NotLoaded
 * marker. Every match list goes through toSelectionRefs, which maps each match fragment with the
 * injected mapper.
 */
package unnamed

class ItemMapper2(
    val repository: MatchItemMapper,
) {
    fun buildItems(
        sets: ImmutableItemList<CompetitionGameSet>,
        loadedGroups: Map<String?, CompetitionGameSet?>,
    ): ArrayList<CompetitionMatchListGroup> {
        // Initial capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback; the
        // list still grows past it if needed.
        val groups = ArrayList<CompetitionMatchListGroup>(CollectionSizes.sizeOrDefault(sets, 10))
        for (set in sets) {
            val hasMatches = !(set.matches as Collection<*>).isEmpty()
            val matches = set.matches
            val content: CompetitionMatchListGroup.Content =
                if (hasMatches) {
                    toSelectionRefs(matches)
                } else if (matches.isEmpty()) {
                    val groupId = set.id
                    // Groups without matches take them from the already loaded copy, if there is one.
                    if (loadedGroups.containsKey(groupId)) {
                        // A key that is present but maps to a null group or a null match list
                        // gives Empty, while a missing key gives NotLoaded, so "loaded with
                        // nothing" stays distinct from "never loaded".
                        val loaded = loadedGroups[groupId]
                        val loadedMatches = loaded?.matches
                        if (loadedMatches != null) {
                            toSelectionRefs(loadedMatches)
                        } else {
                            CompetitionMatchListGroup.Content.Empty
                        }
                    } else {
                        CompetitionMatchListGroup.Content.NotLoaded
                    }
                } else {
                    CompetitionMatchListGroup.Content.NotLoaded
                }
            val tags = ArrayList<String>()
            // Tags whose label is null are skipped; the remaining labels keep their order.
            for (tag in set.tags) {
                val label = tag.label
                if (label != null) {
                    tags.add(label)
                }
            }
            // Groups are appended in iteration order, so the output index matches the position of
            // the set in the input.
            groups.add(CompetitionMatchListGroup(set.id, set.title, set.isExpanded, content, tags))
        }
        return groups
    }

    /**
     * Each match is mapped with false as the second argument, and null results are dropped, so the
     * list can be shorter than the input: 5 matches with 2 unmappable give 3 entries.
     */
    fun toSelectionRefs(
        matches: List<CompetitionGameSet.Match>,
    ): CompetitionMatchListGroup.Content.Success =
        CompetitionMatchListGroup.Content.Success(
            matchList = matches.map { match: CompetitionGameSet.Match ->
                repository.map(
                    match.matchFragment,
                    false,
                )
            }
                .filterNotNull()
                .toList(),
        )
}
