/*
 * Describes, as a fixed tree of Apollo compiled selections, every field the page query reads, from
 * the homePage root down to leaf strings such as url and __typename. pageQuerySelections is the
 * only public list, and each private list is the sub-selection of one field or fragment one level
 * above it. Data read from a response therefore follows homePage, then elements, the HomePage
 * fragment and bigMatch. Elements branch by type condition into CardGroup, Ticker and Promo, which
 * in turn nest the card, link, url, image, logo and cta lists. The lists are read-only, and Kotlin
 * builds them once, in declaration order, when the object is first accessed.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
/**
 * Because this is an object, every caller shares the same lists, and none of them holds per-query
 * state. The query variables country, edition and optionFlags are only bound by name here, so
 * their values are not part of this tree. To change what a type reads, edit the list for that
 * type. urlSelections and imageUrlSelections carry the same fields in separate lists, so changing
 * one affects only the ticker link or only the cta link, not both.
 */
internal object PageSelections2 {
    /**
     * Each list below can only use lists declared above it. An object's vals initialise in order,
     * so a reference to a later one would still be null. Used as the sub-selection of a card
     * group's link.
     */
    private val idSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name  = "id",
            value = SelectionFactory.createSelection(
                IdDescriptors.idDescriptor,
                fieldName = "id",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "pageType",
            value          = EnumFieldBuilder.build(
                BettingTier.enumType,
                fieldName = "pageType",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "__typename",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "__typename",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        )
    )

    /**
     * A Card carries the shared article selections plus disqusThreadId. __typename identifies the
     * concrete type of each card.
     */
    private val cardSelections: List<CompiledSelection> = listOf(
        FragmentSelection(
            type       = "Card",
            possibleTypes = PossibleTypesBuilder.build("Card", "Card", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = ArticleFragmentSelections.articleSelections,
        ),
        FieldSelection(
            name           = "disqusThreadId",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "disqusThreadId",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "__typename",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "__typename",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        )
    )

    /**
     * Card group fields. The link uses idSelections and each card uses cardSelections.
     */
    private val cardGroupSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name           = "cardGroupType",
            value          = EnumFieldBuilder.build(
                CardGroupTypes.enumType,
                fieldName = "cardGroupType",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "headline",
            value          = CommonTypes.stringDescriptor,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "link",
            value          = LinkEntity.LINK_KEY_SPEC,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = idSelections
        ),
        FieldSelection(
            name           = "cards",
            value          =  SpanFactory.createFormatted(
                CardSchemaHolder.cardSchema,
                fieldName = "cards",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = cardSelections
        )
        )

    /**
     * Sub-selection for a ticker's urlLink: the url and its __typename.
     */
    private val urlSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name           = "url",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "url",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "__typename",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "__typename",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        )
    )

    /**
     * Ticker fields. The urlLink field nests urlSelections.
     */
    private val tickerSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name           = "title",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "title",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "text",
            value          = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "text",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name           = "urlLink",
            value          = ObjectFieldBuilder.build(
                UrlLinkEntity.urlLinkSpec,
                fieldName = "urlLink",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = urlSelections

        )
    )

    /**
     * An Image fragment over the shared image selections, used for promo "image".
     */
    private val imageSelections: List<CompiledSelection> = FragmentBuilder.build(
            type       = "Image",
            possibleTypes = PossibleTypesBuilder.build("Image", "Image", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = ImageFragmentSelections.selections
    )

    /**
     * Built the same way as imageSelections but kept as its own list for promo "logo". Changing
     * one does not change the other.
     */
    private val logoSelections: List<CompiledSelection> = FragmentBuilder.build(
            type       = "Image",
            possibleTypes = PossibleTypesBuilder.build("Image", "Image", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = ImageFragmentSelections.selections
        )

    /**
     * Same fields as urlSelections. It is nested under the cta's urlLink.
     */
    private val imageUrlSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name = "url",
            value = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "url",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "__typename",
            value = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "__typename",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
    )

    /**
     * CTA text, colours and link. backgroundColor and textColor are plain string fields.
     */
    private val ctaSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name = "text",
            value = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "text",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "backgroundColor",
            value = CommonTypes.stringDescriptor,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "textColor",
            value = CommonTypes.stringDescriptor,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "urlLink",
            value = ObjectFieldBuilder.build(
                UrlLinkEntity.urlLinkSpec,
                fieldName = "urlLink",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = imageUrlSelections
        )
    )

    /**
     * Promo fields. image and logo both use the IMAGE type, each with its own fragment list, and
     * the cta nests ctaSelections.
     */
    private val promoSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name = "backgroundColor",
            value = CommonTypes.stringDescriptor,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "textColor",
            value = CommonTypes.stringDescriptor,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "text",
            value = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "text",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FieldSelection(
            name = "image",
            value = ImageTypes.IMAGE,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = imageSelections
        ),
        FieldSelection(
            name = "logo",
            value = ImageTypes.IMAGE,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = logoSelections
        ),
        FieldSelection(
            name = "cta",
            value = ObjectFieldBuilder.build(
                CtaEntity.ctaSpec,
                fieldName = "cta",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = ctaSelections
        )
    )

    /**
     * Page elements are polymorphic. __typename comes first, and then the fragment whose type
     * matches the element (CardGroup, Ticker or Promo) supplies its fields.
     */
    private val elementsSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name = "__typename",
            value = SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                fieldName = "__typename",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = emptyList(),
        ),
        FragmentSelection(
            type = "CardGroup",
            possibleTypes = PossibleTypesBuilder.build("CardGroup", "CardGroup", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = cardGroupSelections,
        ),
        FragmentSelection(
            type = "Ticker",
            possibleTypes = PossibleTypesBuilder.build("Ticker", "Ticker", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = tickerSelections,
        ),
        FragmentSelection(
            type = "Promo",
            possibleTypes = PossibleTypesBuilder.build("Promo", "Promo", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = promoSelections,
        )
    )

    /**
     * A BigMatch fragment over the shared widget selections.
     */
    private val bigMatchSelections: List<CompiledSelection> = FragmentBuilder.build(
            type       = "BigMatch",
            possibleTypes = PossibleTypesBuilder.build("BigMatch", "BigMatch", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = SelectionSets.widgetSelections
    )

    /**
     * "elements" is a list of non-null lists of elements. Every element in them is read with
     * elementsSelections.
     */
    private val homePageSelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name           = "elements",
            value = Types.list(Types.nonNull(Types.list(ElementsTypeHolder.elementType))),
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections = elementsSelections
        ),
        FragmentSelection(
            type = "HomePage",
            possibleTypes = PossibleTypesBuilder.build("HomePage", "HomePage", "typeCondition", "possibleTypes"),
            conditions = emptyList(),
            selections = HomePageSelections.selections
        ),
        FieldSelection (
            name      = "bigMatch",
            value = BigMatchDefinition.definition,
            alias = null,
            conditions = emptyList(),
            arguments = emptyList(),
            selections     = bigMatchSelections
        )
    )

    /**
     * Root selection of the page query. homePage takes country, edition and optionFlags, each
     * bound to a query variable of the same name. homePageSelections goes both into the argument
     * builder and in as the field's selections.
     */
    val pageQuerySelections: List<CompiledSelection> = listOf(
        FieldSelection(
            name      = "homePage",
            value = ObjectFieldBuilder.build(
                HomePageEntity.homePageSpec,
                fieldName = "homePage",
                nameField = "name",
                typeField = "type",
            ),
            alias = null,
            conditions = emptyList(),
            arguments  = ArgumentListBuilder.build(
                arrayOf(
                    QueryArgument("country", SrgbEncoder.create(
                        variableName = "country",
                        fieldName = "country",
                        nameField = "name",
                    ), false),
                    QueryArgument("edition", SrgbEncoder.create(
                        variableName = "edition",
                        fieldName = "edition",
                        nameField = "name",
                    ), false),
                    QueryArgument("optionFlags", SrgbEncoder.create(
                        variableName = "optionFlags",
                        fieldName = "optionFlags",
                        nameField = "name",
                    ), false)
                ),
                "arguments",
                homePageSelections,
                "selections",
            ),
            selections = homePageSelections
        )
    )
}
