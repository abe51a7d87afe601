/*
 * Builds a fixed tree of compiled selections. Each CompiledField takes a name, a type built from
 * the type constants, a null, two empty lists and a list of child selections. Scalar leaves pass
 * an empty child list. Object and list fields pass one of the other lists in this object, so the
 * tree runs from root to offers, then to bookmaker and cta, and down to logo and urlLink. Kotlin
 * runs an object's property initializers in declaration order, so each child list must be declared
 * above the list that uses it.
 */
package unnamed

/**
 * Compiled GraphQL selection sets, from the bookmaker logo up to the root "offers" field.
 */
object GraphqlSelections {
    /**
     * This is the innermost level: one "url" leaf under logo. It is declared first so that
     * bookmakerSelections finds it already built.
     */
    @JvmField
    val logoSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "url",
                ScalarFieldTypes.of(CommonTypes.stringDescriptor, "url", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

    /**
     * "logo" nests logoSelections, while "name" is a leaf whose type comes from NameFieldTypes
     * rather than ScalarFieldTypes.
     */
    @JvmField
    val bookmakerSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "logo",
                ObjectFieldTypes.of(ImageTypes.IMAGE, "logo", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                logoSelections,
            ),
            CompiledField(
                "name",
                NameFieldTypes.of(BookmakerNameTypes.nameType, "name", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

    /**
     * Requests "__typename" along with "url", and both are built as string scalars.
     */
    @JvmField
    val urlLinkSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "url",
                ScalarFieldTypes.of(CommonTypes.stringDescriptor, "url", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "__typename",
                ScalarFieldTypes.of(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

    /**
     * Only "urlLink" has children here, and it reuses urlLinkSelections.
     */
    @JvmField
    val ctaSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "text",
                ScalarFieldTypes.of(CommonTypes.stringDescriptor, "text", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "urlLink",
                ObjectFieldTypes.of(UrlLinkTypes.urlLink, "urlLink", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                urlLinkSelections,
            ),
        )

    /**
     * Of the four fields, only "title" builds its type with TypeModifiers.notNull instead of a
     * FieldTypes helper.
     */
    @JvmField
    val offersSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "bookmaker",
                ObjectFieldTypes.of(BettingBookmakerConstants.bettingBookmaker, "bookmaker", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                bookmakerSelections,
            ),
            CompiledField(
                "cta",
                ObjectFieldTypes.of(BettingOfferCtaHolder.bettingOfferCta, "cta", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                ctaSelections,
            ),
            CompiledField(
                "term",
                ScalarFieldTypes.of(CommonTypes.stringDescriptor, "term", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "title",
                TypeModifiers.notNull(CommonTypes.stringDescriptor),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

    /**
     * The single entry point is "offers", which is typed through ListFieldTypes and carries
     * offersSelections.
     */
    @JvmField
    val rootSelections: List<CompiledSelection> =
        listOf(
            CompiledField(
                "offers",
                ListFieldTypes.of(BettingOfferTypes.bettingOffer, "offers", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                offersSelections,
            ),
        )
}
