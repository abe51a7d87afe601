/*
 * Declares, as constant lists, the nested field tree for a slide-list page request. Each
 * CompiledField names a field, its type and its child selections, and each InlineFragment limits
 * its children to a type condition. Product and media lists feed the per-slide articleSelections.
 * Those, with the comment, video-media, author and tag lists, feed articleFullSelections, which
 * joins the trending and page-info fragments in slideListSelections. slideListPageSelections wraps
 * it all with four arguments. Object properties initialize top to bottom, so a list read by
 * another must be declared above it, or the reader gets null at initialization.
 */
package unnamed

/**
 * As an object, every list here is built once, on first access to any member, and the same
 * instances are shared by every caller and by the lists that nest them.
 */
object ContentSelections {
    /**
     * Cached string descriptor reused by most string fields below; it must stay the first
     * property, since every later initializer that reads it would otherwise see null.
     */
    private val stringType = CommonTypes.stringDescriptor

    /**
     * Built by FragmentBuilder as a fragment on Product, with Product as its only possible type
     * and children from ProductQueryFields.selections; it becomes the children of the product
     * field in articleSelections.
     */
    val productSelections: List<CompiledSelection> = FragmentBuilder.build(
        typename = "Product",
        possibleTypes = listOf("Product"),
        condition = emptyList(),
        selections = ProductQueryFields.selections
    )
    /**
     * Requests __typename first, then an inline fragment on Media with six possible type names and
     * children from MediaQueryFields.selections. It serves as the children of the per-slide media
     * field in articleSelections. videoMediaSelections repeats the same type condition and six
     * names with different children, so a change to the type list must be made in both places.
     */
    val mediaSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "__typename",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "__typename",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "Media",
            possibleTypes = listOf(
                "BrightcoveVideo",
                "EPlayerVideo",
                "FCPlayerVideo",
                "FacebookVideo",
                "Image",
                "YoutubeVideo"
            ),
            condition = emptyList(),
            selections = MediaQueryFields.selections
        )
    )
    /**
     * Children of each element of the slides list in articleFullSelections, in the order headline,
     * subheading, product, body, index, media, id, __typename. headline and id go through
     * SelectionFactory.createSelection with a key path equal to the field name, while subheading
     * and body pass stringType directly. Here __typename is wrapped in Types.notNull, unlike the
     * other lists where it goes through createSelection.
     */
    val articleSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "headline",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "headline",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "subheading",
            type = stringType,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "product",
            type = Product.type,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = productSelections
        ),
        CompiledField(
            name = "body",
            type = stringType,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "index",
            type = IntTypeHolder.intType,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "media",
            type = Media.type,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = mediaSelections
        ),
        CompiledField(
            name = "id",
            type = SelectionFactory.createSelection(
                descriptor = CustomFieldBuilder.idDescriptor,
                keyPath = "id",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "__typename",
            type = Types.notNull(stringType),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
    )
    /**
     * A single commentsAllowed field built from the boolean descriptor; it is the whole child list
     * of the settings object field in articleFullSelections.
     */
    val commentsSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "commentsAllowed",
            type = SelectionFactory.createSelection(
                descriptor = BooleanDescriptors.booleanDescriptor,
                keyPath = "commentsAllowed",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )
    /**
     * Same shape as mediaSelections, with __typename then a Media inline fragment over the same
     * six type names, but its fragment children come from MediaSelections.mediaTypeSelections. It
     * feeds the top-level media field of articleFullSelections, not the per-slide one.
     */
    val videoMediaSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "__typename",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "__typename",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        InlineFragment(
            typeCondition = "Media",
            possibleTypes = listOf(
                "BrightcoveVideo",
                "EPlayerVideo",
                "FCPlayerVideo",
                "FacebookVideo",
                "Image",
                "YoutubeVideo"
            ),
            condition = emptyList(),
            selections = MediaSelections.mediaTypeSelections
        ),
    )
    /**
     * Children of each element of the authors list: an inline fragment on Author with children
     * from ImageQueryFields.fields, followed by id built from CustomFieldBuilder.idDescriptor and
     * __typename, both through SelectionFactory.createSelection.
     */
    val authorSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            typeCondition = "Author",
            possibleTypes = listOf("Author"),
            condition = emptyList(),
            selections = ImageQueryFields.fields
        ),
        CompiledField(
            name = "id",
            type = SelectionFactory.createSelection(
                descriptor = CustomFieldBuilder.idDescriptor,
                keyPath = "id",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "__typename",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "__typename",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
    )
    /**
     * Children of each element of the tags list: an inline fragment on Tag with TagQueryFields
     * children, then name and __typename as string fields built through
     * SelectionFactory.createSelection.
     */
    val tagSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            typeCondition = "Tag",
            possibleTypes = listOf("Tag"),
            condition = emptyList(),
            selections = TagQueryFields.selections
        ),
        CompiledField(
            name = "name",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "name",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "__typename",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "__typename",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
    )
    /**
     * Child list of the slideList field, fourteen fields in all. Scalars come first: id wrapped in
     * Types.notNull, type built by EnumSelectionFactory from ArticleType.type, publishTime from
     * the date-time descriptor, then the headline, teaser, thread-id and displayNumbers fields.
     * slides, authors and tags use ListSelectionFactory and settings uses ObjectSelectionFactory,
     * each carrying its child list declared above. media reuses videoMediaSelections, and body and
     * __typename close the list.
     */
    val articleFullSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "id",
            type = Types.notNull(CustomFieldBuilder.idDescriptor),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "type",
            type = EnumSelectionFactory.build(
                enumType = ArticleType.type,
                keyPath = "type",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "publishTime",
            type = SelectionFactory.createSelection(
                descriptor = DateTimeHolder.dateTimeDescriptor,
                keyPath = "publishTime",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "headline",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "headline",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "teaser",
            type = stringType,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "disqusThreadId",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "disqusThreadId",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "displayNumbers",
            type = SelectionFactory.createSelection(
                descriptor = BooleanDescriptors.booleanDescriptor,
                keyPath = "displayNumbers",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "slides",
            type = ListSelectionFactory.createSelection(
                descriptor = Slide.type,
                keyPath = "slides",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = articleSelections
        ),
        CompiledField(
            name = "settings",
            type = ObjectSelectionFactory.createSelection(
                descriptor = SlideListSettingsHolder.settings,
                keyPath = "settings",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = commentsSelections
        ),
        CompiledField(
            name = "media",
            type = Media.type,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = videoMediaSelections
        ),
        CompiledField(
            name = "authors",
            type = ListSelectionFactory.createSelection(
                descriptor = Author.type,
                keyPath = "authors",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = authorSelections
        ),
        CompiledField(
            name = "tags",
            type = ListSelectionFactory.createSelection(
                descriptor = Tag.type,
                keyPath = "tags",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = tagSelections
        ),
        CompiledField(
            name = "body",
            type = stringType,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "__typename",
            type = SelectionFactory.createSelection(
                descriptor = stringType,
                keyPath = "__typename",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
    )
    /**
     * Fragment on TrendingNews whose children are ArticleSelections.cardSelections, which is a
     * different object from this one's articleSelections; it is the child list of the trending
     * field in slideListSelections.
     */
    val trendingNewsSelections: List<CompiledSelection> = FragmentBuilder.build(
        typename = "TrendingNews",
        possibleTypes = listOf("TrendingNews"),
        condition = emptyList(),
        selections = ArticleSelections.cardSelections
    )
    /**
     * Fragment on PageInfo with children from PageDataLayerFragments.pageDataLayerSelections; it
     * is the child list of the pageInfo field below.
     */
    val pageInfoSelections: List<CompiledSelection> = FragmentBuilder.build(
        typename = "PageInfo",
        possibleTypes = listOf("PageInfo"),
        condition = emptyList(),
        selections = PageDataLayerFragments.pageDataLayerSelections
    )
    /**
     * The three sibling fields under slideListPage. slideList is typed by SlideListType.type and
     * carries the full article tree. trending and pageInfo are each built by
     * ObjectSelectionFactory from their holder descriptor and take the two fragment lists just
     * above as children.
     */
    val slideListSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "slideList",
            type = SlideListType.type,
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = articleFullSelections
        ),
        CompiledField(
            name = "trending",
            type = ObjectSelectionFactory.createSelection(
                descriptor = TrendingNewsHolder.trendingNews,
                keyPath = "trending",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = trendingNewsSelections
        ),
        CompiledField(
            name = "pageInfo",
            type = ObjectSelectionFactory.createSelection(
                descriptor = PageInfoHolder.pageInfo,
                keyPath = "pageInfo",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = pageInfoSelections
        ),
    )
    /**
     * Root of the tree and the only list with arguments. slideListPage takes country, edition, id
     * and optionFlags, in that order. Each is a FlaggedValue whose value comes from
     * VariableBuilder with key and name both equal to the argument key, and all four set
     * includeSchemaIntrospection to false. Its children are slideListSelections, so the full
     * nesting runs slideListPage, then slideList, then slides and the other article fields.
     */
    val slideListPageSelections: List<CompiledSelection> = listOf(
        CompiledField(
            name = "slideListPage",
            type = ObjectSelectionFactory.createSelection(
                descriptor = SlideListSchema.SCHEMA,
                keyPath = "slideListPage",
                name = "name",
                type = "type"
            ),
            description = null,
            condition = emptyList(),
            arguments = listOf(
                FlaggedValue(
                    key = "country",
                    value = VariableBuilder.build(
                        key = "country",
                        name = "country",
                        outputType = "name"
                    ),
                    includeSchemaIntrospection = false
                ),
                FlaggedValue(
                    key = "edition",
                    value = VariableBuilder.build(
                        key = "edition",
                        name = "edition",
                        outputType = "name"
                    ),
                    includeSchemaIntrospection = false
                ),
                FlaggedValue(
                    key = "id",
                    value = VariableBuilder.build(
                        key = "id",
                        name = "id",
                        outputType = "name"
                    ),
                    includeSchemaIntrospection = false
                ),
                FlaggedValue(
                    key = "optionFlags",
                    value = VariableBuilder.build(
                        key = "optionFlags",
                        name = "optionFlags",
                        outputType = "name"
                    ),
                    includeSchemaIntrospection = false
                )
            ),
            selections = slideListSelections
        )
    )
}
