/*
 * Describes, as compiled GraphQL selection lists, which fields to request for an article and for
 * each object nested in it. articleSelections is the root. Six of its fields (image, media,
 * highImpact, link, tags and authors) point at the lists declared above it, and mediaSelections
 * and highImpactSelections in turn point at smaller lists. Kotlin runs the initializers of an
 * object's properties in textual order, so a list must be declared above any list that refers to
 * it; otherwise the referring list would capture null.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
// Compiled GraphQL selections of an article and its nested objects.
object ArticleFragmentSelections {
    /**
     * Image fragment for the article's image field: the type-condition list from
     * Strings.possibleTypes and UrlSelectionsHolder.urlSelections are passed to
     * FragmentBuilder.create. mobileImageSelections builds the same kind of fragment, but from a
     * literal listOf("Image").
     */
    @JvmField
    val imageSelections: List<CompiledSelection> = Strings.possibleTypes("Image", "Image", "typeCondition", "possibleTypes").let { list1 ->
        FragmentBuilder.create(
            "Image",
            list1,
            DefinitionOptions.empty,
            UrlSelectionsHolder.urlSelections
        )
    }

    /**
     * Used only by the Image branch of mediaSelections. Like teaser and url, credit is typed
     * directly with CommonTypes.stringDescriptor instead of going through typeFor.
     */
    @JvmField
    val imageCreditSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "credit",
            CommonTypes.stringDescriptor,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Same content as the Facebook and FCPlayer lists, but a separate instance, so that the
     * YoutubeVideo branch of mediaSelections can change without affecting the other two.
     */
    @JvmField
    val youtubeVideoSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "provider",
            enumTypeFor(ProviderType.type, "provider", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Provider selection for the FacebookVideo branch of mediaSelections.
     */
    @JvmField
    val facebookVideoSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "provider",
            enumTypeFor(ProviderType.type, "provider", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Provider selection for the FCPlayerVideo branch of mediaSelections.
     */
    @JvmField
    val fcPlayerVideoSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "provider",
            enumTypeFor(ProviderType.type, "provider", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Selections for the polymorphic media field. Under GraphQL rules, an inline fragment's fields
     * apply only when the object's concrete type matches its condition. A YoutubeVideo object
     * therefore yields __typename and provider, an Image yields __typename and credit, and a type
     * matching none of the four conditions yields only __typename.
     */
    @JvmField
    val mediaSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "__typename",
            typeFor(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        InlineFragment(
            "Image",
            Strings.possibleTypes("Image", "Image", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            imageCreditSelections
        ),
        InlineFragment(
            "YoutubeVideo",
            Strings.possibleTypes("YoutubeVideo", "YoutubeVideo", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            youtubeVideoSelections
        ),
        InlineFragment(
            "FacebookVideo",
            Strings.possibleTypes("FacebookVideo", "FacebookVideo", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            facebookVideoSelections
        ),
        InlineFragment(
            "FCPlayerVideo",
            Strings.possibleTypes("FCPlayerVideo", "FCPlayerVideo", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            fcPlayerVideoSelections
        )
    )

    /**
     * Image fragment requested under highImpact.mobileImage, built from the same URL selections as
     * imageSelections.
     */
    @JvmField
    val mobileImageSelections: List<CompiledSelection> = FragmentBuilder.create(
        "Image",
        listOf("Image"),
        DefinitionOptions.empty,
        UrlSelectionsHolder.urlSelections
    )

    /**
     * highImpact asks for one field, mobileImage, typed with the same ConfigRecord.imageType as
     * the article's own image field.
     */
    @JvmField
    val highImpactSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "mobileImage",
            ConfigRecord.imageType,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            mobileImageSelections
        )
    )

    /**
     * Fields of the article's link object: id, the pageType enum, url and __typename. All four are
     * plain leaves with no sub-selections.
     */
    @JvmField
    val linkSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "id",
            typeFor(IdTypeHolder.idDescriptor, "id", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "pageType",
            enumTypeFor(PageTypeHolder.type, "pageType", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "url",
            CommonTypes.stringDescriptor,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "__typename",
            typeFor(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Each element of the tags list gets name and __typename whatever its type.
     * TagSelections.selections is added only when the element's type is Tag.
     */
    @JvmField
    val tagsSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            "Tag",
            Strings.possibleTypes("Tag", "Tag", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            TagSelections.selections
        ),
        CompiledField(
            "name",
            typeFor(CommonTypes.stringDescriptor, "name", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "__typename",
            typeFor(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Same shape as tagsSelections: every element of the authors list gets id and __typename, and
     * AuthorSelections.selections is added only for the Author type.
     */
    @JvmField
    val authorsSelections: List<CompiledSelection> = listOf(
        InlineFragment(
            "Author",
            Strings.possibleTypes("Author", "Author", "typeCondition", "possibleTypes"),
            DefinitionOptions.empty,
            AuthorSelections.selections
        ),
        CompiledField(
            "id",
            typeFor(IdTypeHolder.idDescriptor, "id", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "__typename",
            typeFor(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )

    /**
     * Root list of 13 fields; the six with object values carry the nested lists above as their
     * last argument. tags and authors are wrapped with listTypeFor, so their sub-selections apply
     * to each element. Scalar and enum fields pass DefinitionOptions.empty in that slot.
     */
    @JvmField
    val articleSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "headline",
            typeFor(CommonTypes.stringDescriptor, "headline", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "teaser",
            CommonTypes.stringDescriptor,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "image",
            ConfigRecord.imageType,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            imageSelections
        ),
        CompiledField(
            "media",
            MediaConstants.mediaType,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            mediaSelections
        ),
        CompiledField(
            "publishTime",
            typeFor(DateTimeHolder.dateTimeDescriptor, "publishTime", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "commentsAllowed",
            typeFor(BooleanDescriptors.booleanDescriptor, "commentsAllowed", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "disqusThreadId",
            typeFor(CommonTypes.stringDescriptor, "disqusThreadId", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "highImpact",
            HighImpactTypeHolder.highImpactType,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            highImpactSelections
        ),
        CompiledField(
            "link",
            LinkEntity.LINK_KEY_SPEC,
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            linkSelections
        ),
        CompiledField(
            "tags",
            listTypeFor(tagSchema, "tags", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            tagsSelections
        ),
        CompiledField(
            "subtype",
            enumTypeFor(SubtypeHolder.type, "subtype", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        ),
        CompiledField(
            "authors",
            listTypeFor(authors, "authors", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            authorsSelections
        ),
        CompiledField(
            "__typename",
            typeFor(CommonTypes.stringDescriptor, "__typename", "name", "type"),
            null,
            DefinitionOptions.empty,
            DefinitionOptions.empty,
            DefinitionOptions.empty
        )
    )
}
