package unnamed

import kotlin.math.max

object PlaceholderListBuilder {
    fun buildPlaceholderList(
        referenceFakes: ArrayList<FantasyPerson>,
        existingMatches: ArrayList<LeaderboardCallback>
    ): ImmutableList<PlaceholderItem> {
        return buildImmutableList {
            val currentSize = existingMatches.size
            // Pads the front with empty rows so the list has at least five entries.
            val emptyToAdd = max(5, currentSize) - referenceFakes.size

            // Example: 3 matches and 2 fakes gives 3 empties and 5 rows in all. With 8 matches it
            // gives 6 empties. A negative count adds nothing, so extra fakes are all kept.
            repeat(emptyToAdd) {
                add(PlaceholderItem.Empty)
            }

            addAll(referenceFakes)
        }
    }
}
