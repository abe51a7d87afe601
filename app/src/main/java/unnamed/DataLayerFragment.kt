/*
 * Holds the analytics data-layer fields of a GraphQL page fragment: category ids and names,
 * publish info, page format, link flags, poll and language, plus lists of authors and tags.
 */
package unnamed

data class DataLayerFragment(
    val authors: List<Author>,
    val childCategoryId: String?,
    val childCategoryName: String?,
    val firstPublishTime: Any?,
    val geoTargeting: List<String>,
    val hasBettingLink: Boolean?,
    val hasOTTLink: Boolean?,
    val hasShoppingLink: Boolean?,
    val isHIC: Boolean?,
    val language: String?,
    val lastPublishTime: Any?,
    val lastPublishedBy: String?,
    val pageFormatId: String?,
    val pageFormatName: String?,
    val parentCategoryId: String?,
    val parentCategoryName: String?,
    val pollId: String?,
    val tags: List<Tag>,
) : GraphQlOperation.OperationData {
    /**
     * Pairs each author's id and GraphQL type name with that author's fragment fields.
     */
    data class Author(
        val id: String,
        val __typename: String,
        val authorFragment: AuthorFragment,
    )

    /**
     * Pairs each tag's name and GraphQL type name with the tag's extra fragment fields.
     */
    data class Tag(
        val name: String,
        val __typename: String,
        val tagFragment: ExtraFields,
    )
}
