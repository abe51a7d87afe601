/*
 * Builds a static GraphQL selection tree for the news archive page. The PaginatedCardGroup
 * fragment selections sit under an archive field, which sits under newsArchivePageByType. Each
 * property reads the one declared above it. Object properties initialize top to bottom, so moving
 * a property above its dependency would pass null into the builder.
 */
package unnamed

object NewsArchiveQuery {

    @JvmField
    val paginatedCardGroupSelections =
        FragmentBuilder.fragmentSelections(
            "PaginatedCardGroup",
            SelectionLists.singletonListChecked("PaginatedCardGroup", "PaginatedCardGroup", "typeCondition", "possibleTypes"),
            emptyList(),
            NewsFragmentSelections.newsRootSelections,
        )

    /**
     * The archive field carries no arguments and selects the PaginatedCardGroup fragment built
     * above.
     */
    @JvmField
    val archiveSelections =
        listOf(
            CompiledField("archive", PaginatedCardGroups.paginatedCardGroup, null, emptyList(), emptyList(), paginatedCardGroupSelections),
        )

    /**
     * The arguments country, edition, optionFlags, pageNumber and type are each bound to a query
     * variable of the same name, and all five carry the flag false.
     */
    @JvmField
    val newsArchivePageSelections =
        listOf(
            CompiledField(
                "newsArchivePageByType",
                ObjectFieldBuilder.notNullType(NewsArchivePageTypes.newsArchivePage, "newsArchivePageByType", "name", "type"),
                null,
                emptyList(),
                ListFromArrayConverter.checkedList(
                    arrayOf(
                        FlaggedValue("country", CodecBackend.variable("country", "country", "name"), false),
                        FlaggedValue("edition", CodecBackend.variable("edition", "edition", "name"), false),
                        FlaggedValue("optionFlags", CodecBackend.variable("optionFlags", "optionFlags", "name"), false),
                        FlaggedValue("pageNumber", CodecBackend.variable("pageNumber", "pageNumber", "name"), false),
                        FlaggedValue("type", CodecBackend.variable("type", "type", "name"), false),
                    ),
                    "arguments",
                    archiveSelections,
                    "selections",
                ),
                archiveSelections,
            ),
        )
}
