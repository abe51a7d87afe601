/*
 * Holds fixed GraphQL selection trees for a live-blog page query, built as nested lists of
 * CompiledField and FragmentDefinition entries. Each list is declared before the lists that use
 * it, and a field's child selections are the last CompiledField argument. The root,
 * liveBlogPageQuery, selects liveBlogPage with four arguments. Below it, liveBlogSelections
 * selects liveBlog, trending and pageInfo, and liveBlog fans out into settings, posts, media and
 * tags. Several fields also select __typename, so a response can tell which concrete type came
 * back where a fragment covers more than one type.
 */
package unnamed

class LiveBlogQueries {
    companion object {
        /**
         * A single Boolean field, commentsAllowed, used as the child selection of settings in
         * liveBlogPostSelections; it has no arguments and no further children.
         */
        @JvmField
        val commentsSelections: List<QuerySelection> = listOf(
            CompiledField(
                "commentsAllowed",
                ScalarFieldTypes.wrap(BooleanDescriptors.booleanDescriptor, "commentsAllowed", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

        /**
         * Selects __typename plus a Media fragment whose possible types are six concrete names,
         * one image type and five video types, with fields from PostMediaFragment.selections; this
         * is the media child selection of each post.
         */
        @JvmField
        val mediaSelections: List<QuerySelection> = listOf(
            CompiledField(
                "__typename",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            FragmentDefinition(
                "Media",
                listOf(
                    "BrightcoveVideo",
                    "EPlayerVideo",
                    "FCPlayerVideo",
                    "FacebookVideo",
                    "Image",
                    "YoutubeVideo",
                ),
                emptyList(),
                PostMediaFragment.selections,
            ),
        )

        /**
         * Fields fetched for each item of posts: id, headline, updateTime, pinned, summary,
         * details, media and __typename. headline, summary and details use
         * CommonTypes.stringDescriptor as is, while the other scalars go through
         * ScalarFieldTypes.wrap; media nests mediaSelections.
         */
        @JvmField
        val postSelections: List<QuerySelection> = listOf(
            CompiledField(
                "id",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "headline",
                CommonTypes.stringDescriptor,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "updateTime",
                ScalarFieldTypes.wrap(DateTimeHolder.dateTimeDescriptor, "updateTime", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "pinned",
                ScalarFieldTypes.wrap(BooleanDescriptors.booleanDescriptor, "pinned", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "summary",
                CommonTypes.stringDescriptor,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "details",
                CommonTypes.stringDescriptor,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "media",
                MediaConstants.MEDIA_TYPE,
                null,
                emptyList(),
                emptyList(),
                mediaSelections,
            ),
            CompiledField(
                "__typename",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

        /**
         * Same shape and same six possible types as mediaSelections, but the fragment body comes
         * from LiveBlogMediaFragment.mediaTypeSelections; it serves the live blog's own top-level
         * media field, not each post's.
         */
        @JvmField
        val mediaPostSelections: List<QuerySelection> = listOf(
            CompiledField(
                "__typename",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            FragmentDefinition(
                "Media",
                listOf(
                    "BrightcoveVideo",
                    "EPlayerVideo",
                    "FCPlayerVideo",
                    "FacebookVideo",
                    "Image",
                    "YoutubeVideo",
                ),
                emptyList(),
                LiveBlogMediaFragment.mediaTypeSelections,
            ),
        )

        /**
         * Each tag gets a Tag fragment from TagFragment.selections, then name and __typename
         * selected directly; its type condition comes from PossibleTypeLists.of instead of an
         * inline list of names.
         */
        @JvmField
        val tagSelections: List<QuerySelection> = listOf(
            FragmentDefinition(
                "Tag",
                PossibleTypeLists.of("Tag", "Tag", "typeCondition", "possibleTypes"),
                emptyList(),
                TagFragment.selections,
            ),
            CompiledField(
                "name",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "name", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "__typename",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

        /**
         * Child selection of liveBlog, with eleven fields. id alone uses
         * IdDescriptors.idDescriptor. settings, posts, media and tags nest commentsSelections,
         * postSelections, mediaPostSelections and tagSelections, and ListFieldTypes makes posts
         * and tags list fields. teaser uses the plain string descriptor without
         * ScalarFieldTypes.wrap.
         */
        @JvmField
        val liveBlogPostSelections: List<QuerySelection> = listOf(
            CompiledField(
                "id",
                ScalarFieldTypes.wrap(IdDescriptors.idDescriptor, "id", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "headline",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "headline", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "teaser",
                CommonTypes.stringDescriptor,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "updateTime",
                ScalarFieldTypes.wrap(DateTimeHolder.dateTimeDescriptor, "updateTime", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "publishTime",
                ScalarFieldTypes.wrap(DateTimeHolder.dateTimeDescriptor, "publishTime", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "settings",
                ObjectFieldTypes.wrap(LiveBlogSettingsTypes.settingsType, "settings", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                commentsSelections,
            ),
            CompiledField(
                "posts",
                ListFieldTypes.wrap(LiveBlogPostTypes.liveBlogPostType, "posts", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                postSelections,
            ),
            CompiledField(
                "media",
                MediaConstants.MEDIA_TYPE,
                null,
                emptyList(),
                emptyList(),
                mediaPostSelections,
            ),
            CompiledField(
                "tags",
                ListFieldTypes.wrap(TagHolder.tagSchema, "tags", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                tagSelections,
            ),
            CompiledField(
                "disqusThreadId",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "__typename",
                ScalarFieldTypes.wrap(CommonTypes.stringDescriptor, "__typename", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        )

        /**
         * Built with FragmentSelectionLists.of rather than listOf: a TrendingNews fragment over
         * ArticleSelections.mostReadSelections, nested under the trending field.
         */
        @JvmField
        val trendingSelections: List<QuerySelection> = FragmentSelectionLists.of(
            "TrendingNews",
            PossibleTypeLists.of("TrendingNews", "TrendingNews", "typeCondition", "possibleTypes"),
            emptyList(),
            ArticleSelections.mostReadSelections,
        )

        /**
         * The same pattern for PageInfo, reusing PageDataLayerFragments.rootSelections, nested
         * under the pageInfo field.
         */
        @JvmField
        val pageInfoSelections: List<QuerySelection> = FragmentSelectionLists.of(
            "PageInfo",
            PossibleTypeLists.of("PageInfo", "PageInfo", "typeCondition", "possibleTypes"),
            emptyList(),
            PageDataLayerFragments.rootSelections,
        )

        /**
         * The three sibling fields under liveBlogPage: liveBlog with its whole post tree, trending
         * and pageInfo. This list is used twice in liveBlogPageQuery, once inside ArgumentLists.of
         * and once as the child selections.
         */
        @JvmField
        val liveBlogSelections: List<QuerySelection> = listOf(
            CompiledField(
                "liveBlog",
                LiveBlogSchemas.liveBlogSchema,
                null,
                emptyList(),
                emptyList(),
                liveBlogPostSelections,
            ),
            CompiledField(
                "trending",
                ObjectFieldTypes.wrap(TrendingNewsHolder.trendingNews, "trending", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                trendingSelections,
            ),
            CompiledField(
                "pageInfo",
                ObjectFieldTypes.wrap(PageInfoHolder.pageInfo, "pageInfo", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                pageInfoSelections,
            ),
        )

        /**
         * Root selection with four arguments. country is bound to the query variable named
         * country, while edition, id and optionFlags are built with SrgbEncoder.create; every
         * FlaggedValue carries false.
         */
        @JvmField
        val liveBlogPageQuery: List<QuerySelection> = listOf(
            CompiledField(
                "liveBlogPage",
                ObjectFieldTypes.wrap(LiveBlogPageKey.liveBlogPage, "liveBlogPage", "name", "type"),
                null,
                emptyList(),
                ArgumentLists.of(
                    arrayOf(
                        FlaggedValue(
                            "country", Variable("country"),
                            false
                        ),
                        FlaggedValue(
                            "edition", SrgbEncoder.create("edition", "edition", "name"),
                            false
                        ),
                        FlaggedValue(
                            "id", SrgbEncoder.create("id", "id", "name"),
                            false
                        ),
                        FlaggedValue(
                            "optionFlags", SrgbEncoder.create("optionFlags", "optionFlags", "name"),
                            false
                        ),
                    ),
                    "arguments",
                    liveBlogSelections,
                    "selections",
                ),
                liveBlogSelections,
            ),
        )
    }
}
