/*
 * Builds a selection set of three root fields. Team and player each carry a fragment selection
 * restricted to their own type, while value is an Int field with no sub-selection.
 */
package unnamed

object TeamPlayerSelections {
    /**
     * Matches only the type Team and takes its fields from TeamFragmentSelections;
     * PLAYER_SELECTIONS mirrors it for Player.
     */
    val TEAM_SELECTIONS = FragmentBuilder.create(
        "Team", CollectionUtils.singletonListChecked("Team", "Team", "typeCondition", "possibleTypes"), emptyList(), TeamFragmentSelections.FIELDS
    )

    val PLAYER_SELECTIONS = FragmentBuilder.create(
        "Player", CollectionUtils.singletonListChecked("Player", "Player", "typeCondition", "possibleTypes"), emptyList(), PlayerFragmentSelections.FIELDS
    )

    /**
     * Object properties initialise in declaration order, so both selections must stay above this
     * list.
     */
    val ROOT_FIELDS = ArrayUtils5.asList(
        CompiledField(
            "team", ObjectFieldBuilder.create(
                TeamConstants.TEAM_ENTITY, "team", "name", "type"
            ), null, emptyList(), emptyList(),
            TEAM_SELECTIONS
        ), CompiledField(
            "player",
            ObjectFieldBuilder.create(PlayerConstants.PLAYER, "player", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            PLAYER_SELECTIONS
        ), CompiledField(
            "value", SelectionFactory.createSelection(IntTypeHolder.INT_TYPE, "value", "name", "type"), null, emptyList(), emptyList(), emptyList()
        )
    )
}
