/*
 * Converts a slide-list article between a JSON stream and GetSlideListDetailQuery.SlideList.
 * fromJson matches each incoming field name against RESPONSE_FIELDS and stores the parsed value in
 * a local variable. It builds the result once the reader gives an index outside that list. toJson
 * writes every field name followed by its value. Both directions use the same adapter for each
 * field, so the two methods must be kept in step with each other and with the order of
 * RESPONSE_FIELDS.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ArticleResponseAdapter : Adapter<GetSlideListDetailQuery.SlideList> {
    /**
     * Each name's position is the index that the when branches in fromJson switch on, so
     * reordering or inserting an entry shifts every branch below it; for example, "type" is index
     * 1 and "slides" is index 7.
     */
    val RESPONSE_FIELDS =
        listOf(
            "id",
            "type",
            "publishTime",
            "headline",
            "teaser",
            "disqusThreadId",
            "displayNumbers",
            "slides",
            "settings",
            "media",
            "authors",
            "tags",
            "body",
            "__typename"
        )

    /**
     * Fields may arrive in any order, and a repeated field overwrites the earlier value, so the
     * last one wins. Fields that never appear stay null. At the end, every field except teaser,
     * media and body goes through checkNotNull, which throws IllegalStateException if that field
     * was never read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSlideListDetailQuery.SlideList {
        var id: String? = null
        var type: ArticleType? = null
        var publishTime: Any? = null
        var headline: String? = null
        var teaser: String? = null
        var disqusThreadId: String? = null
        var displayNumbers: Boolean? = null
        var slides: List<GetSlideListDetailQuery.Slide?>? = null
        var settings: GetSlideListDetailQuery.Settings2? = null
        var media: GetSlideListDetailQuery.ArticleMedia? = null
        var authors: List<GetSlideListDetailQuery.Author?>? = null
        var tags: List<GetSlideListDetailQuery.Tag?>? = null
        var body: String? = null
        var typename: String? = null
        while (true) {
            // The returned index picks which local to fill; any value outside 0..13 ends the loop
            // and builds the SlideList from what has been read so far.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // type is read as a raw string and mapped through ArticleType.safeValueOf; the !!
                // throws if nextString returns null.
                1 -> type = ArticleType.safeValueOf(reader.nextString()!!)
                2 -> publishTime = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> headline = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> teaser = StringBinding.fromJson(reader, customScalarAdapters)
                5 -> disqusThreadId = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> displayNumbers = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The list fields wrap the element adapter in NullableAdapter and then
                // OptionalAdapter, matching the List<...?> element types. The boolean passed to
                // NullableAdapter is false for slides and true for authors and tags.
                7 -> slides = OptionalAdapter(NullableAdapter(SlideAdapter, false)).fromJson(reader, customScalarAdapters)
                8 -> settings = NullableAdapter(SettingsAdapter, false).fromJson(reader, customScalarAdapters)
                9 -> media = BindingAdapter(NullableAdapter(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                10 -> authors = OptionalAdapter(NullableAdapter(AuthorAdapter, true)).fromJson(reader, customScalarAdapters)
                11 -> tags = OptionalAdapter(NullableAdapter(NameTypenameAdapter2, true)).fromJson(reader, customScalarAdapters)
                12 -> body = StringBinding.fromJson(reader, customScalarAdapters)
                13 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetSlideListDetailQuery.SlideList(
                    id = checkNotNull(id),
                    type = checkNotNull(type),
                    publishTime = checkNotNull(publishTime),
                    headline = checkNotNull(headline),
                    teaser = teaser,
                    disqusThreadId = checkNotNull(disqusThreadId),
                    displayNumbers = checkNotNull(displayNumbers),
                    slides = checkNotNull(slides),
                    settings = checkNotNull(settings),
                    media = media,
                    authors = checkNotNull(authors),
                    tags = checkNotNull(tags),
                    body = body,
                    typename = checkNotNull(typename)
                )
            }
        }
    }

    /**
     * Writes each name as a string followed directly by its value, in RESPONSE_FIELDS order.
     * Nothing here opens or closes an enclosing object, so the caller's writer decides the
     * surrounding structure.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetSlideListDetailQuery.SlideList) {
        writer.writeString("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.writeString("type")
        // type is written as its rawValue through StringAdapter, the string form that fromJson
        // reads back via safeValueOf.
        StringAdapter.toJson(writer, customScalarAdapters, value.type.rawValue)
        writer.writeString("publishTime")
        AnyAdapter.toJson(writer, customScalarAdapters, value.publishTime)
        writer.writeString("headline")
        StringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.writeString("teaser")
        StringBinding.toJson(writer, customScalarAdapters, value.teaser)
        writer.writeString("disqusThreadId")
        StringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
        writer.writeString("displayNumbers")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.displayNumbers)
        writer.writeString("slides")
        OptionalAdapter(NullableAdapter(SlideAdapter, false)).toJson(writer, customScalarAdapters, value.slides)
        writer.writeString("settings")
        NullableAdapter(SettingsAdapter, false).toJson(writer, customScalarAdapters, value.settings)
        writer.writeString("media")
        BindingAdapter(NullableAdapter(TypenameAdapter, true)).toJson(writer, customScalarAdapters, value.media)
        writer.writeString("authors")
        OptionalAdapter(NullableAdapter(AuthorAdapter, true)).toJson(writer, customScalarAdapters, value.authors)
        writer.writeString("tags")
        OptionalAdapter(NullableAdapter(NameTypenameAdapter2, true)).toJson(writer, customScalarAdapters, value.tags)
        writer.writeString("body")
        StringBinding.toJson(writer, customScalarAdapters, value.body)
        writer.writeString("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
