/*
 * Splits a text into normal and bold segments so that the parts matching a search query are
 * highlighted, ignoring case. The query is trimmed, collapsed to single spaces and split into
 * words, with the whole phrase placed in front. Every literal match of each term gives an
 * inclusive index range in the lowercased text. Overlapping ranges are reduced to the longer one,
 * and the remaining ranges, sorted by start, cut the original text into alternating segments.
 */
package unnamed

class HighlightSplitter(
    private val options: HighlightOptions
) {
    fun splitSegments(
        target: String,
        query: String
    ): List<StyledText> {
        // Lowercasing char by char keeps the length unchanged, so ranges found in the lowercased
        // text line up with the original target.
        val caseAwareTarget = target.map { it.lowercaseChar() }.joinToString("")
        val caseAwareQuery = query.map { it.lowercaseChar() }.joinToString("")
        val normalizedQuery = normalizeQuery(caseAwareQuery)

        val terms = splitQueryIntoTerms(normalizedQuery)

        val positions = findHighlightPositions(
            target = caseAwareTarget,
            terms = terms
        )

        if (positions.isEmpty()) {
            return listOf(StyledText.Normal(target))
        }

        return buildStyledSegments(
            positions = positions,
            text = target
        )
    }

    private fun normalizeQuery(query: String): String {
        return query.trim().replace("\\s+".toRegex(), " ")
    }

    private fun splitQueryIntoTerms(normalizedQuery: String): List<String> {
        val predicates = normalizedQuery.split("\\s+".toRegex())
            .toMutableList()

        // For "red car" this gives ["red car", "red", "car"], so the full phrase can win over its
        // words; a blank query ends with no terms and therefore no highlight.
        if (normalizedQuery.isNotBlank() && normalizedQuery !in predicates) {
            predicates.add(0, normalizedQuery)
        }

        predicates.removeAll { it.isBlank() }

        return predicates.toList()
    }

    private fun findHighlightPositions(
        target: String,
        terms: List<String>
    ): List<Pair<Int, Int>> {
        val disordered = mutableListOf<Pair<Int, Int>>()
        for (term in terms.distinct()) {
            for (match in Regex.fromLiteral(term).findAll(target)) {
                // Ranges are inclusive at both ends, e.g. "red" in "a red car" gives (2, 4).
                disordered.add(match.range.first to match.range.last)
            }
        }
        val positions = disordered.toMutableList()

        // Of two overlapping matches, the shorter one is dropped
        disordered.forEach { position ->
            positions.filter { positionPair ->
                if (
                    positionPair.first != position.first
                    || positionPair.second != position.second
                ) {
                    val minRange = positionPair.first .. positionPair.second
                    val maxRange = position.first .. position.second

                    var shouldInclude = false
                    for (i in minRange) {
                        if (i in maxRange) {
                            shouldInclude = true
                            break
                        }
                    }

                    shouldInclude
                } else false
            }.toMutableList().forEach { pairToRemove ->
                val positionWithSmallerRange = if (
                    pairToRemove.second.minus(pairToRemove.first) >=
                    position.second.minus(position.first)
                ) position else pairToRemove

                // On equal lengths the range being iterated is dropped, e.g. "ab" (0, 1) and "bc"
                // (1, 2) in "abc" leave only (1, 2); for "red car" the phrase (0, 6) removes (0,
                // 2) and (4, 6).
                positions.removeAll(
                    positions.filter {
                        it.first == positionWithSmallerRange.first
                                && it.second == positionWithSmallerRange.second
                    }
                )
            }
        }

        return positions.sortedBy { it.first }
    }

    private fun buildStyledSegments(
        positions: List<Pair<Int, Int>>,
        text: String
    ): List<StyledText> {
        val intPositions = positions.map { IntPair(it.first, it.second) }

        if (intPositions.isEmpty()) {
            return listOf(StyledText.Normal(text))
        }

        val segments = mutableListOf<StyledText>()

        // Text before the first range becomes a leading normal segment unless some range starts at
        // index 0.
        if (intPositions.firstOrNull { it.start == 0 } == null) {
            segments.add(
                StyledText.Normal(text.substring(0, intPositions[0].start))
            )
        }

        intPositions.forEachIndexed { index, element ->
            val nextElement = intPositions.getOrNull(index + 1)

            segments.add(
                StyledText.Bold(
                    text.substring(element.start, element.end + 1)
                )
            )

            // A range that ends at the last character leaves nothing after it to emit.
            if (element.end >= text.length - 1) return@forEachIndexed

            if (nextElement != null) {
                // Adjacent ranges get no normal segment between them; for "a red car" with (2, 4)
                // the result is Normal "a ", Bold "red", Normal " car".
                if (nextElement.start > element.end + 1) {
                    segments.add(
                        StyledText.Normal(
                            text.substring(element.end + 1, nextElement.start)
                        )
                    )
                }
            } else if (element.end < text.length - 1) {
                segments.add(
                    StyledText.Normal(
                        text.substring(element.end + 1, text.length)
                    )
                )
            }
        }

        return segments
    }

    data class IntPair(
        val start: Int,
        val end: Int
    )
}
