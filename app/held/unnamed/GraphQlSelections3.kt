/*
 * Describes, as fixed lists of Apollo compiled selections, the fields selected for a category,
 * including its nested author and tag objects. Each nested list pairs an inline fragment, whose
 * fields come from a separate shared list, with one identifying field and __typename. The category
 * list names its scalar, boolean and date-time fields directly. Its authors and tags entries point
 * at the nested lists, so any edit to either nested list also changes what a category selects.
 * Nothing here is computed per request: the lists are built once and then shared.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
internal object GraphQlSelections3 {
    /**
     * Selections under authors: the Author fragment's fields plus id and __typename.
     */
    @JvmField
    val authorSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            typeCondition = "Author",
            possibleTypes = FragmentTypes.possibleTypes("Author", "Author", "typeCondition", "possibleTypes"),
            directives = emptyList(),
            selections = ImageQueryFields.fields
        ),
        Field2(
            "id",
            SelectionFactory.createSelection(
                IdDescriptors.idDescriptor,
                "id",
                "name",
                "type"
            ),
            null, emptyList(), emptyList(), emptyList()),
        Field2(
            "__typename",
            SelectionFactory.createSelection(
                CommonTypes.stringDescriptor,
                "__typename",
                "name",
                "type"
            ),
            null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Selections under tags: the Tag fragment's fields plus name and __typename.
     */
    @JvmField
    val tagSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            typeCondition = "Tag",
            possibleTypes = FragmentTypes.possibleTypes("Tag", "Tag", "typeCondition", "possibleTypes"),
            directives = emptyList(),
            selections = TagQueryFields.fields
        ),
        Field2("name", SelectionFactory.createSelection(CommonTypes.stringDescriptor, "name", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        Field2("__typename", SelectionFactory.createSelection(CommonTypes.stringDescriptor, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )
    /**
     * Fields requested for a category. The authors and tags fields nest the two lists above.
     * Object properties initialize in declaration order, so moving those lists below this one
     * would leave them null here. geoTargeting is the only field wrapped as non-null: a non-null
     * list of non-null strings.
     */
    @JvmField
    val categorySelections: List<CompiledSelection> = listOf(
        Field2("authors", CustomFieldBuilder.createFormatted(singleAuthor, "authors", "name", "type"), null, emptyList(), emptyList(), authorSelections),
        Field2("childCategoryId", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("childCategoryName", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("firstPublishTime", DateTimeHolder.dateTimeDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("geoTargeting", nonNull(listType(nonNull(CommonTypes.stringDescriptor))), null, emptyList(), emptyList(), emptyList()),
        Field2("hasBettingLink", CoreTypes.booleanDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("hasOTTLink", CoreTypes.booleanDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("hasShoppingLink", CoreTypes.booleanDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("isHIC", CoreTypes.booleanDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("language", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("lastPublishTime", DateTimeHolder.dateTimeDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("lastPublishedBy", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("pageFormatId", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("pageFormatName", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("parentCategoryId", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("parentCategoryName", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("pollId", CommonTypes.stringDescriptor, null, emptyList(), emptyList(), emptyList()),
        Field2("tags", CustomFieldBuilder.createFormatted(TagHolder.tagSchema, "tags", "name", "type"), null, emptyList(), emptyList(), tagSelections)
    )
}
