/*
 * Builds the compiled GraphQL selection lists for a top competitions query once, when the object
 * is first used. Competition fragment selections become the children of a topCompetitions field,
 * and that single-field list becomes the children of a topCompetitionsPage field.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object TopCompetitionsQuerySelections {
    @JvmField
    val __competitionSelections: List<CompiledSelection>

    @JvmField
    val __topCompetitionsSelections: List<CompiledSelection>

    @JvmField
    val __topCompetitionsPageSelections: List<CompiledSelection>

    /**
     * Order matters because each list is nested in the next. Competition selections feed
     * topCompetitions, which feeds topCompetitionsPage.
     */
    init {
        val possibleTypes = PossibleTypesHelper.possibleTypes("Competition", "Competition", "typeCondition", "possibleTypes")
        __competitionSelections = FragmentSelectionHelper.fragmentSelections("Competition", possibleTypes, emptyList(), CompetitionSelections.root)

        val topCompetitionsType = CompetitionListTypeHelper.fieldType(CompetitionType.type, "topCompetitions", "name", "type")
        __topCompetitionsSelections = listOf(
            Field2("topCompetitions", topCompetitionsType, null, emptyList(), emptyList(), __competitionSelections)
        )

        val topCompetitionsPageType = PageFieldTypeHelper.fieldType(TopCompetitionsPageType.type, "topCompetitionsPage", "name", "type")
        val editionValue = VariableHelper.variable("edition", "edition", "name")
        // The page field takes the "edition" variable as its only argument.
        val arguments = listOf(Argument("edition", editionValue, false))
        // The page field holds the same list object as __topCompetitionsSelections, so both trees
        // share that nested node.
        __topCompetitionsPageSelections = listOf(
            Field2("topCompetitionsPage", topCompetitionsPageType, null, emptyList(), arguments, __topCompetitionsSelections)
        )
    }
}
