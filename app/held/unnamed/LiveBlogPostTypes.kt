package unnamed

/**
 * LiveBlogPost records are identified by their id field alone.
 */
internal val liveBlogPostType =
    ConfigRecord(
        typeName = "LiveBlogPost",
        idFields =
            listOf(
                "id",
            ),
        keyExtractors = DefinitionOptions.empty,
        conditionalFields = DefinitionOptions.empty,
    )
