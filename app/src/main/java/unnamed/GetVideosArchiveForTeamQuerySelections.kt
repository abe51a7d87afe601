/*
 * Describes GetVideosArchiveForTeam's selection tree for the response reader. videosArchive reuses
 * the news archive's common selections, so both archives read the same selected fields, and the
 * team page field only wraps it with the query's page arguments.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** GetVideosArchiveForTeam's root selections: teamPage (its four arguments from the query's variables) and its videosArchive page. */
object GetVideosArchiveForTeamQuerySelections {

    /**
     * Declared before root because the object initializes its properties in order and root reads
     * this list; its type is the shared paginated card group type.
     */
    val videosArchiveSelections =
        listOf(
            CompiledField.Builder(name = "videosArchive", type = PaginatedCardGroups.paginatedCardGroup)
                .arguments(listOf(CompiledArgument.Builder("pageNumber", CompiledVariable("pageNumber")).build()))
                .selections(NewsArchiveSelections.commonSelections)
                .build(),
        )

    /**
     * teamPage is declared non-null, and its arguments map one to one onto variables of the same
     * names.
     */
    val root =
        listOf(
            CompiledField.Builder(name = "teamPage", type = ObjectType.Builder("TeamPage").build().notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder("country", CompiledVariable("country")).build(),
                        CompiledArgument.Builder("edition", CompiledVariable("edition")).build(),
                        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
                        CompiledArgument.Builder("optionFlags", CompiledVariable("optionFlags")).build(),
                    )
                )
                .selections(videosArchiveSelections)
                .build(),
        )
}
