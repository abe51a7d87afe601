/*
 * Holds the compiled Apollo selection sets for a home page query, built once as static fields.
 * rootSelections selects the homePage field with country, edition and optionFlags arguments.
 * homePageSelections applies the HomePage fields plus a bigMatch field, and that field reuses the
 * BigMatch fragment built from the shared widget selections. Object properties are initialised top
 * to bottom, so each list must be declared before the one that uses it.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object FeedSelections {
    @JvmField
    val bigMatchFragment: List<CompiledSelection> = FragmentBuilder.fragmentSelections(
        "BigMatch",
        PossibleTypes.of("BigMatch", "BigMatch", "typeCondition", "possibleTypes"),
        emptyList(),
        SelectionSets.widgetSelections
    )

    @JvmField
    val homePageSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            "HomePage",
            PossibleTypes.of("HomePage", "HomePage", "typeCondition", "possibleTypes"),
            emptyList(),
            HomePageSelectionSet.selections
        ),
        Field2("bigMatch", BigMatchDefinition.type, null, emptyList(), emptyList(), bigMatchFragment)
    )

    @JvmField
    val rootSelections: List<CompiledSelection> = listOf(
        Field2(
            "homePage",
            ObjectFieldBuilder.fieldType(HomePageDefinition.type, "homePage", "name", "type"),
            null,
            emptyList(),
            ListFromArrayConverter.toArguments(
                arrayOf(
                    Argument("country", SrgbEncoder.variable("country", "country", "name"), false),
                    Argument("edition", SrgbEncoder.variable("edition", "edition", "name"), false),
                    Argument("optionFlags", SrgbEncoder.variable("optionFlags", "optionFlags", "name"), false)
                ),
                "arguments",
                homePageSelections,
                "selections"
            ),
            homePageSelections
        )
    )
}
