package unnamed

object NewsArchiveSelections {

    val commonSelections =
        listOf(
            CompiledField.Builder(name = "__typename", type = CommonTypes.stringDescriptor.notNull()).build(),
        )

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
                        CompiledArgument("categoryId", CompiledVariable("categoryId"), false),
                        CompiledArgument("country", CompiledVariable("country"), false),
                        CompiledArgument("edition", CompiledVariable("edition"), false),
                        CompiledArgument("optionFlags", CompiledVariable("optionFlags"), false),
                        CompiledArgument("pageNumber", CompiledVariable("pageNumber"), false),
                    )
                )
                .selections(archiveSelections)
                .build(),
        )
}
