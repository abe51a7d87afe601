/*
 * Builds constant selection trees for a most-read card group. mostReadSelections selects mostRead
 * with headlineSelections beneath it, and headlineSelections selects headline and cards with
 * cardSelections beneath cards. Each val reads one declared above it, and object properties
 * initialize top to bottom, so moving a list below its user would leave that user holding null.
 */
package unnamed

object ArticleSelections {
    /**
     * Each card spreads the Card fragment's article selections, then adds disqusThreadId and
     * __typename, both typed from the shared string type.
     */
    val cardSelections: List<CompiledSelection> = listOf(
        FragmentDefinition(
            typeCondition = "Card",
            possibleTypes = DataSchemas.singletonListChecked("Card", "Card", "typeCondition", "possibleTypes"),
            arguments = emptyList(),
            selections = ArticleFragmentSelections.articleSelections
        ),
        CompiledField(
            name = "disqusThreadId",
            type = FieldTypeBuilder.build(CommonTypes.stringType, "disqusThreadId", "name", "type"),
            alias = null,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "__typename",
            type = FieldTypeBuilder.build(CommonTypes.stringType, "__typename", "name", "type"),
            alias = null,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        )
    )

    /**
     * headline uses the string type as is, while cards wraps CardType.type through
     * ListFieldTypeBuilder.
     */
    val headlineSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "headline",
            type = CommonTypes.stringType,
            alias = null,
            arguments = emptyList(),
            directives = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "cards",
            type = ListFieldTypeBuilder.build(CardType.type, "cards", "name", "type"),
            alias = null,
            arguments = emptyList(),
            directives = emptyList(),
            selections = cardSelections
        )
    )

    val mostReadSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "mostRead",
            type = CardGroupType.type,
            alias = null,
            arguments = emptyList(),
            directives = emptyList(),
            selections = headlineSelections
        )
    )
}
