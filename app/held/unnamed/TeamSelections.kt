/*
 * Builds static selection lists. teamSelections is a fragment on type Team that reuses
 * TeamFragmentSelections. teamAndValueSelections pairs a team field carrying those selections with
 * an int value field.
 */
package unnamed

import androidx.annotation.Keep
object TeamSelections {
    val teamSelections =
        FragmentBuilder.build(
            "Team",
            SelectionLists.typeCondition("Team", "Team", "typeCondition", "possibleTypes"),
            emptyList(),
            TeamFragmentSelections.selections,
        )

    /**
     * Reads teamSelections, so it must stay declared after it, because object properties
     * initialise in declaration order.
     */
    val teamAndValueSelections =
        ArrayUtils5.asList(
            arrayOf(
                CompiledField(
                    "team",
                    ObjectFieldBuilder.build(TeamConstants.TEAM_ENTITY, "team", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    teamSelections,
                ),
                CompiledField(
                    "value",
                    SelectionFactory.createSelection(IntTypeHolder.INT_TYPE, "value", "name", "type"),
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                ),
            ),
        )
}
