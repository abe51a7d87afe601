/*
 * Describes the field selections of a news archive page query as Apollo compiled fields, in three
 * nested lists: the page field holds the archive field, which holds the shared __typename field.
 * Each list is built from the one declared just above it.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * Object properties initialize in declaration order, so each list has to stay below the list it
 * references.
 */
object NewsArchiveSelections {

    /**
     * A non-null string field, reused as the only selection under archive.
     */
    val commonSelections =
        listOf(
            CompiledField.Builder(name = "__typename", type = CommonTypes.stringDescriptor.notNull()).build(),
        )

    /**
     * The archive type is not wrapped in notNull, so this field may come back null.
     */
    val archiveSelections =
        listOf(
            CompiledField.Builder(name = "archive", type = PaginatedCardGroups.paginatedCardGroup)
                .selections(commonSelections)
                .build(),
        )

    /**
     * The page field is non-null and takes its five arguments from query variables of the same
     * names. Its nested archive field may be null and selects only __typename.
     */
    val newsArchivePageSelections =
        listOf(
            CompiledField.Builder(name = "newsArchivePage", type = NewsArchivePageTypes.newsArchivePage.notNull())
                .arguments(
                    listOf(
                        CompiledArgument.Builder("categoryId", CompiledVariable("categoryId")).build(),
                        CompiledArgument.Builder("country", CompiledVariable("country")).build(),
                        CompiledArgument.Builder("edition", CompiledVariable("edition")).build(),
                        CompiledArgument.Builder("optionFlags", CompiledVariable("optionFlags")).build(),
                        CompiledArgument.Builder("pageNumber", CompiledVariable("pageNumber")).build(),
                    )
                )
                .selections(archiveSelections)
                .build(),
        )
}
