/*
 * Holds precompiled GraphQL selection sets for a product: a media fragment selection, a
 * text-and-URL pair, and the product field list that nests both. Property initializers in an
 * object run from top to bottom. The two nested lists must therefore stay declared before
 * productFields, or it would capture null.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
public object ProductQueryFields {
    /**
     * The Media fragment applies across six possible concrete type names and uses the shared
     * common fields as its sub-selection.
     */
    public val mediaSelections: List<CompiledSelection> =
        FragmentBuilder.build("Media", listOf("BrightcoveVideo", "EPlayerVideo", "FCPlayerVideo", "FacebookVideo", "Image", "YoutubeVideo"), DefinitionOptions.DEFAULT, CommonSelections.fields)

    /**
     * Sub-selection for cta. Both text and url are built through
     * ScalarFieldBuilder.createSelection rather than the plain string descriptor.
     */
    public val textAndUrlFields: List<CompiledSelection> = listOf(
        Field2("text", ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "text", "name", "type"), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("url", ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT)
    )

    /**
     * cons and pros are nullable lists of non-null strings, and cta is the only non-null field.
     * image and cta are the only entries with sub-selections. url here uses the plain string
     * descriptor, unlike the url inside textAndUrlFields.
     */
    public val productFields: List<CompiledSelection> = listOf(
        Field2("cons", Types.list(Types.nonNull(CommonTypes.stringDescriptor)), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("pros", Types.list(Types.nonNull(CommonTypes.stringDescriptor)), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("image", ImageTypes.IMAGE, alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = mediaSelections),
        Field2("name", ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("reasonsToBuy", CommonTypes.stringDescriptor, alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("summary", ScalarFieldBuilder.createSelection(CommonTypes.stringDescriptor, "summary", "name", "type"), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("url", CommonTypes.stringDescriptor, alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("usp", CommonTypes.stringDescriptor, alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = DefinitionOptions.DEFAULT),
        Field2("cta", Types.nonNull(ProductCtaDefaults.PRODUCT_CTA), alias = null, conditions = DefinitionOptions.DEFAULT, arguments = DefinitionOptions.DEFAULT, selections = textAndUrlFields)
    )
}
