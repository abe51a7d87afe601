/*
 * Describes, as Apollo compiled selections, the field tree of a news archive query:
 * newsArchivePageByType takes five arguments and selects archive, which selects only __typename.
 * The lists are declared bottom-up because object properties initialize in order, so each outer
 * field can use the inner list already built.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object ArchiveQuery {
    val typenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CommonTypes.stringDescriptor.notNull()).build()
    )

    /**
     * archive is not wrapped in notNull(), so unlike the root field it may come back null.
     */
    val archiveSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("archive", PaginatedCardGroups.paginatedCardGroup)
            .selections(typenameSelections)
            .build()
    )

    /**
     * The root field is non-null; its five arguments, listed alphabetically, all take their values
     * from operation variables of the same names.
     */
    val newsArchiveSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "newsArchivePageByType",
            NewsArchivePageTypes.newsArchivePage.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        "country",
                        CompiledVariable("country"),
                        false
                    ),
                    CompiledArgument(
                        "edition",
                        CompiledVariable("edition"),
                        false
                    ),
                    CompiledArgument(
                        "optionFlags",
                        CompiledVariable("optionFlags"),
                        false
                    ),
                    CompiledArgument(
                        "pageNumber",
                        CompiledVariable("pageNumber"),
                        false
                    ),
                    CompiledArgument(
                        "type",
                        CompiledVariable("type"),
                        false
                    )
                )
            )
            .selections(archiveSelections)
            .build()
    )
}
