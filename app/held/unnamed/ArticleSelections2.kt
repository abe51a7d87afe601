/*
 * Builds, as fixed lists, the nested selection tree for the article page query, rooted at
 * articlePageSelections. Each list holds entries that name a response field, give its type (mostly
 * built with the field name), and carry that field's child list as the last argument. articlePage
 * leads to newsSelections, which leads to article, trending and pageInfo, and article leads on to
 * its settings, media, authors and tags lists. Object properties initialize top to bottom, so
 * every child list in this object is declared above the list that uses it.
 */
package unnamed

/** GraphQL selection sets for the article page query. */
object ArticleSelections {
    /**
     * Holds the only child of the settings field, commentsAllowed, typed with the boolean
     * descriptor; articleSelections passes it as the last argument of its settings entry.
     */
    val settingsSelections = listOf<sf3>(
        mf3(
            "commentsAllowed",
            ScalarFieldTypes.of(FieldType.booleanDescriptor, "commentsAllowed", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Children of the media field: __typename first, then one Media entry that lists six concrete
     * type names and reuses MediaSelections.mediaTypeSelections as their nested list.
     */
    val mediaSelections = listOf<sf3>(
        mf3(
            "__typename",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        nf3(
            "Media",
            listOf(
                "BrightcoveVideo",
                "EPlayerVideo",
                "FCPlayerVideo",
                "FacebookVideo",
                "Image",
                "YoutubeVideo"
            ),
            emptyList(),
            MediaSelections.mediaTypeSelections
        )
    )

    /**
     * Children of each author in the authors list: the Author entry gets its type condition from
     * PossibleTypes.of and its nested list from ImageQueryFields2.fields, followed by id and
     * __typename.
     */
    val authorSelections = listOf<sf3>(
        nf3(
            "Author",
            PossibleTypes.of("Author", "Author", "typeCondition", "possibleTypes"),
            emptyList(),
            ImageQueryFields2.fields
        ),
        mf3(
            "id",
            ScalarFieldTypes.of(IdDescriptors.idDescriptor, "id", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "__typename",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
    )

    /**
     * Same shape as authorSelections, with the Tag entry taking its nested list from
     * ArticleSelections2.headlineSelections, then name and __typename.
     */
    val tagSelections = listOf<sf3>(
        nf3(
            "Tag",
            PossibleTypes.of("Tag", "Tag", "typeCondition", "possibleTypes"),
            emptyList(),
            ArticleSelections2.headlineSelections
        ),
        mf3(
            "name",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "name", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "__typename",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Child list of the article field. It must stay below settingsSelections, mediaSelections,
     * authorSelections and tagSelections, because declared above them it would read those
     * properties before they are set and capture nulls. The authors and tags entries wrap their
     * descriptors with ListFieldTypes, while media takes the fixed MediaConstants.MEDIA_TYPE
     * instead of a type built from its name.
     */
    val articleSelections = listOf<sf3>(
        mf3(
            "id",
            ScalarFieldTypes.of(IdDescriptors.idDescriptor, "id", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "publishTime",
            ScalarFieldTypes.of(DateTimeHolder.dateTimeDescriptor, "publishTime", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "headline",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "headline", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        // teaser and body take the plain string type
        mf3(
            "teaser",
            CommonTypes.stringDescriptor,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "disqusThreadId",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "type",
            EnumFieldTypes.of(ArticleType2.typeDescriptor, "type", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "settings",
            ObjectFieldTypes.of(ArticleSettingsHolder.settingsDescriptor, "settings", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            settingsSelections
        ),
        mf3(
            "media",
            MediaConstants.MEDIA_TYPE,
            null,
            emptyList(),
            emptyList(),
            mediaSelections
        ),
        mf3(
            "authors",
            ListFieldTypes.of(AuthorHolder.authorDescriptor, "authors", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            authorSelections
        ),
        mf3(
            "tags",
            ListFieldTypes.of(TagHolder.tagSchema, "tags", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            tagSelections
        ),
        mf3(
            "body",
            CommonTypes.stringDescriptor,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        mf3(
            "__typename",
            ScalarFieldTypes.of(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Unlike pageInfoSelections, this passes its type names as a plain one-item list rather than
     * building them with PossibleTypes.of; the nested list comes from
     * TrendingNewsSelections.mostReadSelections.
     */
    val trendingSelections = FragmentSelections.of(
        "TrendingNews",
        listOf("TrendingNews"),
        emptyList(),
        TrendingNewsSelections.mostReadSelections
    )

    val pageInfoSelections = FragmentSelections.of(
        "PageInfo",
        PossibleTypes.of("PageInfo", "PageInfo", "typeCondition", "possibleTypes"),
        emptyList(),
        PageDataLayerFragments.rootSelections
    )

    /**
     * Children of articlePage: article, trending and pageInfo, each pointing to a list declared
     * above, so this must follow articleSelections, trendingSelections and pageInfoSelections.
     */
    val newsSelections = listOf<sf3>(
        mf3(
            "article",
            ArticleDefinitions.ARTICLE_SCHEMA,
            null,
            emptyList(),
            emptyList(),
            articleSelections
        ),
        mf3(
            "trending",
            ObjectFieldTypes.of(TrendingNewsHolder.trendingNews, "trending", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            trendingSelections
        ),
        mf3(
            "pageInfo",
            ObjectFieldTypes.of(PageInfoHolder.pageInfo, "pageInfo", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            pageInfoSelections
        )
    )

    /**
     * Root of the query, a single articlePage entry. Its four arguments, country, edition, id and
     * optionFlags, are each made by SrgbEncoder.create from the argument's own name and turned
     * from an array into a list together with newsSelections, which is also passed again as the
     * entry's last argument.
     */
    val articlePageSelections = listOf<sf3>(
        mf3(
            "articlePage",
            ObjectFieldTypes.of(ArticlePageConstants.articlePageDescriptor, "articlePage", "name", "type"),
            null,
            emptyList(),
            ListFromArrayConverter.toList(
                arrayOf(
                    kf3("country", SrgbEncoder.create("country", "country", "name"), false),
                    kf3("edition", SrgbEncoder.create("edition", "edition", "name"), false),
                    kf3("id", SrgbEncoder.create("id", "id", "name"), false),
                    kf3("optionFlags", SrgbEncoder.create("optionFlags", "optionFlags", "name"), false)
                ),
                "arguments",
                newsSelections,
                "selections"
            ),
            newsSelections
        )
    )
}
