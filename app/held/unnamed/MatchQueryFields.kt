/*
 * Builds, once at object initialization, Apollo CompiledSelection lists for a match query.
 * idSelections holds a single string id field; matchRowFragment is a MatchRow fragment made from
 * MatchFragments.matchFields; rootSelections lists the top-level fields name, active,
 * gameSetTypeId, rounds and matches. The rounds and matches entries take idSelections and
 * matchRowFragment as their last argument, so those two lists are built first.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object MatchQueryFields {
    val idSelections: List<CompiledSelection>

    val matchRowFragment: List<CompiledSelection>

    val rootSelections: List<CompiledSelection>

    init {
        idSelections = listOf(
            Field2(
                "id",
                CommonTypes.stringDescriptor,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            )
        )

        matchRowFragment = FragmentBuilder.createFragment(
            "MatchRow",
            listOf("MatchRow"),
            emptyList(),
            MatchFragments.matchFields,
        )

        // This list must come last in init, since Kotlin rejects reading idSelections or
        // matchRowFragment before they are assigned above.
        rootSelections = listOf(
            Field2(
                "name",
                compiledField2(CommonTypes.stringDescriptor, "name", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            Field2(
                "active",
                compiledField2(BooleanDescriptors.booleanDescriptor, "active", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            Field2(
                "gameSetTypeId",
                compiledField2(CommonTypes.stringDescriptor, "gameSetTypeId", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            Field2(
                "rounds",
                compiledSelectionType(CompetitionRoundConstants.COMPETITION_ROUND, "rounds", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                idSelections,
            ),
            Field2(
                "matches",
                compiledSelectionType(MatchRowSpecs.matchRow, "matches", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                matchRowFragment,
            )
        )
    }
}
