/*
 * Static GraphQL selections for a page query: url, PageInfo fields, dataLayer expanded through the
 * PageDataLayer fragment, and translations.
 */
package unnamed

object PageDataLayerFragments {
    /**
     * Object properties initialize in order, so this must stay above rootSelections, whose
     * dataLayer field reads it.
     */
    val pageDataLayerSelections: List<Selection> = listOf(
        FragmentDefinition("PageDataLayer", listOf("PageDataLayer"), emptyList(), GraphQlSelections3.categorySelections),
    )

    val rootSelections: List<Selection> = listOf(
        CompiledField("url", (CommonTypes.stringDescriptor), null, emptyList(), emptyList(), emptyList()),
        FragmentDefinition("PageInfo", listOf("PageInfo"), emptyList(), MediaQuerySelections.socialSelections),
        CompiledField("dataLayer", (PageDataLayerHolder.pageDataLayer), null, emptyList(), emptyList(), pageDataLayerSelections),
        CompiledField("translations", Types.list(Types.notNull(Types.list(Types.notNull(CommonTypes.stringDescriptor)))), null, emptyList(), emptyList(), emptyList()),
    )
}
