/*
 * Turns a flat list of reason entries into display sections. splitByType divides entries by source
 * into a Club section and a National section, and groupByKey builds each section's body.
 * groupByKey buckets entries by key and then by team, making one item per key and team with a
 * summed team row and one row per entry. It then sorts the items and normalizes keys that have two
 * parts. No state is kept between calls.
 */
package unnamed

import unnamed.ReasonSection.ReasonSectionBody

object ReasonTabsFactory {

    /**
     * Returns null for a null or empty input, but if the entries have no Club or National source
     * the built result is empty rather than null. The Club section always comes before the
     * National one, and a section is added only when it has entries.
     */
    fun splitByType(reasons: List<ReasonEntry>?): f3c<ReasonSection>? {
        if (reasons.isNullOrEmpty()) return null

        val clubReasons = reasons.filterTo(ArrayList()) { it.source == ReasonEntry.ReasonSource.Club }
        val nationalReasons = reasons.filterTo(ArrayList()) { it.source == ReasonEntry.ReasonSource.National }

        return ImmutableListFactory.builder<ReasonSection>().apply {
            if (clubReasons.isNotEmpty()) {
                add(
                    ReasonSection(
                        sectionType = ReasonSection.ReasonSectionType.Club,
                        sectionBody = groupByKey(clubReasons),
                    ),
                )
            }
            if (nationalReasons.isNotEmpty()) {
                add(
                    ReasonSection(
                        sectionType = ReasonSection.ReasonSectionType.National,
                        sectionBody = groupByKey(nationalReasons),
                    ),
                )
            }
        }.build()
    }

    /**
     * groupBy keeps first-appearance order, so before sorting the items run key by key and, within
     * a key, team by team. Because sortedWith is stable, items the comparator treats as equal keep
     * that order. For example, entries (k1, A), (k2, B), (k1, B) give the items (k1, A), (k1, B),
     * (k2, B).
     */
    fun groupByKey(reasons: ArrayList<ReasonEntry>): ReasonSectionBody {
        return reasons
            .groupBy { it.key }
            .flatMap { reasonsByKey ->
                reasonsByKey.value
                    .groupBy { it.team.uuid }
                    .map { reasonsByClub ->
                        val counters = ImmutableListFactory.builder<ReasonEntry.Counters?>().apply {
                            // Collects the counters of every entry for this key and team so the
                            // team row can sum them. For example, firsts of 3, null and 4 give a
                            // major count of "7".
                            reasonsByClub.value.forEach { add(it.counters) }
                        }.build()
                        // Every entry in this group has the same team uuid, so the team's name and
                        // image are taken from the first entry.
                        ReasonSectionBody.ReasonSectionItem(
                            key = reasonsByKey.key,
                            // Team row: each count is the sum over the team's reasons, "-" when none has a value
                            details = reasonsByClub.value.first().team.let { team ->
                                ReasonSectionBody.ReasonSectionItem.ReasonSectionDetails(
                                    imageId = team.uuid.value,
                                    displayName = team.displayName,
                                    imageUrl = team.imageUrl,
                                    majorCount = (counters.mapNotNull { it?.first }.takeIf { it.isNotEmpty() }?.sum() ?: "-").toString(),
                                    secondCount = (counters.mapNotNull { it?.second }.takeIf { it.isNotEmpty() }?.sum() ?: "-").toString(),
                                    thirdCount = (counters.mapNotNull { it?.third }.takeIf { it.isNotEmpty() }?.sum() ?: "-").toString(),
                                    fourthCount = (counters.mapNotNull { it?.fourth }.takeIf { it.isNotEmpty() }?.sum() ?: "-").toString(),
                                )
                            },
                            detailsList = ImmutableListFactory.builder<ReasonSectionBody.ReasonSectionItem.ReasonSectionDetails>().apply {
                                // One row per entry, in input order, shows that entry's own counts
                                // without summing.
                                reasonsByClub.value.forEach {
                                    add(
                                        it.image.let { image ->
                                            ReasonSectionBody.ReasonSectionItem.ReasonSectionDetails(
                                                imageId = image.uuid.value,
                                                displayName = image.displayName,
                                                imageUrl = image.imageUrl,
                                                majorCount = (it.counters.first ?: "-").toString(),
                                                secondCount = (it.counters.second ?: "-").toString(),
                                                thirdCount = (it.counters.third ?: "-").toString(),
                                                fourthCount = (it.counters.fourth ?: "-").toString(),
                                            )
                                        },
                                    )
                                }
                            }.build(),
                        )
                    }
            }
            .sortedWith(ReverseScoreComparator())
            .let { sortedItems ->
                ImmutableListFactory.builder<ReasonSectionBody.ReasonSectionItem>().apply {
                    // Keys are rewritten only after sorting, so the comparator sees the raw keys.
                    // A key that splits into exactly two parts has each part normalized and is
                    // joined again with "/", while a key like "a" or "a/b/c" is kept unchanged.
                    sortedItems.forEach { item ->
                        add(
                            item.copy(
                                key = item.key.split("/").let { keys ->
                                    if (keys.size == 2) {
                                        keys.joinToString(separator = "/") { key -> StringUtils.normalize(key) }
                                    }
                                    else {
                                        item.key
                                    }
                                },
                            ),
                        )
                    }
                }.build()
            }
            .let(::ReasonSectionBody)
    }
}
