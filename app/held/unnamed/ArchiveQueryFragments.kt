/*
 * Builds the selection tree for a newsArchivePage query. The page field takes five arguments, each
 * bound to a query variable of the same name, and selects archive. Archive in turn selects the
 * PaginatedCardGroup fragment, which is built on the news root selections.
 */
package unnamed

object ArchiveQueryFragments {
    /**
     * This must stay above archiveSelections because object properties initialise in source order.
     * If the two were swapped, archiveSelections would read this list before it is set.
     */
    val paginatedCardGroupSelections: List<sf3> =
            FragmentBuilder.build(
                "PaginatedCardGroup",
                singletonListChecked("PaginatedCardGroup", "PaginatedCardGroup", "typeCondition", "possibleTypes"),
                emptyList(),
                NewsFragmentSelections.newsRootSelections
            )
    val archiveSelections: List<sf3> = listOf(
        mf3("archive", PaginatedCardGroupType.type, null, emptyList(), emptyList(), paginatedCardGroupSelections)
    )

    val newsArchivePageSelections: List<sf3> = listOf(
        mf3(
            "newsArchivePage",
            checkedNotNullType(NewsArchivePageType.type, "newsArchivePage", "name", "type"),
            null,
            emptyList(),
            checkedArgumentList(
                arrayOf(
                    kf3("categoryId", checkedVariable("categoryId", "categoryId", "name"), false),
                    kf3("country", checkedVariable("country", "country", "name"), false),
                    kf3("edition", checkedVariable("edition", "edition", "name"), false),
                    kf3("optionFlags", checkedVariable("optionFlags", "optionFlags", "name"), false),
                    kf3("pageNumber", checkedVariable("pageNumber", "pageNumber", "name"), false)
                ),
                "arguments",
                archiveSelections,
                "selections"
            ),
            archiveSelections
        )
    )
}
