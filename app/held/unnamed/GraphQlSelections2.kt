/*
 * Builds Apollo compiled selection trees for a teamPage query. The teamPage field takes four
 * variables and selects videosArchive. videosArchive takes a pageNumber variable and selects the
 * PaginatedCardGroup fragment.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
/**
 * The initializers run in declaration order, and each property reads the one above it. Reordering
 * them would let a later property read null.
 */
internal object GraphQlSelections2 {
    val paginatedCardGroupSelections: List<CompiledSelection> = FragmentSelections.of(
        "PaginatedCardGroup",
        PossibleTypes.of("PaginatedCardGroup", "PaginatedCardGroup", "typeCondition", "possibleTypes"),
        NoConditions,
        PaginatedCardGroupSelections.root
    )
    val videosArchiveSelections: List<CompiledSelection> =
        listOf(
            FieldSelection(
                "videosArchive",
                PaginatedCardGroups.paginatedCardGroup,
                null,
                NoConditions,
                listOf(
                    FlaggedValue("pageNumber", Variable("pageNumber"), false)
                ),
                paginatedCardGroupSelections
            )
        )
    val teamPageSelections: List<CompiledSelection> =
        listOf(
            FieldSelection(
                "teamPage",
                FieldTypes.of(TeamPageScreens.teamPage, "teamPage", "name", "type"),
                null,
                NoConditions,
                ArgumentLists.of(
                    arrayOf(
                        FlaggedValue("country", Variables.of("country", "country", "name"), false),
                        FlaggedValue("edition", Variables.of("edition", "edition", "name"), false),
                        FlaggedValue("id", Variables.of("id", "id", "name"), false),
                        FlaggedValue("optionFlags", Variables.of("optionFlags", "optionFlags", "name"), false)
                    ),
                    "arguments",
                    videosArchiveSelections,
                    "selections"
                ),
                videosArchiveSelections
            )
        )
}
