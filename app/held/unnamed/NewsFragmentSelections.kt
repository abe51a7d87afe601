/*
 * Declares a nested selection tree that describes which fields the news query requests.
 * newsRootSelections selects the news object. Its fields (cards, headline, link) use
 * newsSelections, and cards and link nest cardSelections and linkSelections as their last
 * argument. Each list refers to lists declared above it.
 */
package unnamed

object NewsFragmentSelections {
    /**
     * For Card items, a fragment pulls in the article selections; disqusThreadId and __typename
     * are also requested.
     */
    public val cardSelections: List<SelectionItem> = listOf(
        FragmentDefinition(
            "Card",
            CollectionUtils.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            emptyList(),
            CardSelections.articleSelections
        ),
        CompiledField(
            "disqusThreadId",
            ScalarFieldTypes.create(CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"),
            null, emptyList(), emptyList(), emptyList()
        ),
        CompiledField(
            "__typename",
            ScalarFieldTypes.create(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null, emptyList(), emptyList(), emptyList()
        )
    )

    /**
     * For links, the id, page type, url, slug and __typename fields are requested.
     */
    public val linkSelections: List<SelectionItem> = listOf(
        CompiledField(
            "id",
            ScalarFieldTypes.create(IdTypes.idDescriptor, "id", "name", "type"),
            null, emptyList(), emptyList(), emptyList()
        ),
        CompiledField(
            "pageType",
            EnumFieldTypes.create(PageType.type, "pageType", "name", "type"),
            null, emptyList(), emptyList(), emptyList()
        ),
        CompiledField("url", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        CompiledField("slug", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        CompiledField(
            "__typename",
            ScalarFieldTypes.create(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null, emptyList(), emptyList(), emptyList()
        )
    )

    /**
     * This list must stay below cardSelections and linkSelections. Object properties are set up in
     * declaration order, so a list placed later would still be null when it is read here.
     */
    public val newsSelections: List<SelectionItem> = listOf(
        CompiledField(
            "cards",
            OfTypeFactory.create(cardSchema, "cards", "name", "type"),
            null, emptyList(), emptyList(), cardSelections
        ),
        CompiledField("headline", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        CompiledField("link", LINK_KEY_SPEC, null, emptyList(), emptyList(), linkSelections)
    )

    public val newsRootSelections: List<SelectionItem> = listOf(
        CompiledField(
            "news",
            ObjectFieldTypes.create(CardGroup.type, "news", "name", "type"),
            null, emptyList(), emptyList(), newsSelections
        )
    )
}
