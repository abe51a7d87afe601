/*
 * Builds a fixed selection tree for a matchesFor query. The query takes an id variable and the
 * fixed type TEAM, and selects the next and prev match rows; each row applies the shared match
 * fields through a MatchRow fragment. Object properties are set in the order they are declared, so
 * each list must be declared after the values it refers to.
 */
package unnamed

internal object MatchRowQueryFragments {

    val matchRowSelections = FragmentBuilder.create(
            "MatchRow",
            FragmentArgs.possibleTypes("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
            emptyList(),
            MatchFragments.matchFields
    )
    /**
     * It is built from the same arguments as matchRowSelections above; prev uses this one and next
     * uses the other.
     */
    val matchRowPossibleSelections = FragmentBuilder.create(
            "MatchRow",
            FragmentArgs.possibleTypes("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
            emptyList(),
            MatchFragments.matchFields
    )

    /**
     * The two navigation fields share the match row type and differ only in name and in which
     * fragment value they select.
     */
    val navigationSelections = listOf(
            QueryField(
                    "next",
                    MatchRowSpecs.matchRow,
                    null,
                    emptyList(),
                    emptyList(),
                    matchRowSelections
            ),
            QueryField(
                    "prev",
                    MatchRowSpecs.matchRow,
                    null,
                    emptyList(),
                    emptyList(),
                    matchRowPossibleSelections
            )
    )

    /**
     * The id argument is bound to the query variable named id, and the type argument is the
     * literal TEAM.
     */
    val matchesForSelections = listOf(
            QueryField(
                    "matchesFor",
                    FieldTypes.nonNull(MyFeedEntryMatchesSchema.myFeedEntryMatches, "matchesFor", "name", "type"),
                    null,
                    emptyList(),
                    ArgumentLists.toList(
                            arrayOf(
                                    QueryArgument("id", Variables.named("id", "id", "name"), false),
                                    QueryArgument("type", "TEAM", false)
                            ),
                            "arguments",
                            navigationSelections,
                            "selections"
                    ),
                    navigationSelections
            )
    )
}
