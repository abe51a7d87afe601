package unnamed

object ArticleJsonAdapter : MatchSerializerContract {
    /**
     * Reads fields in any order, then builds the article when selectName returns an index outside
     * the keys list.
     */
    override fun fromJson(hv: JsonReader, od: SerializerContext): ArticleDetailQuery.Article2 {
        var id: String? = null
        var publishTime: Any? = null
        var headline: String? = null
        var teaser: String? = null
        var disqusThreadId: String? = null
        var type: ArticleType2? = null
        var settings: ArticleDetailQuery.Settings2? = null
        var media: ArticleDetailQuery.Media? = null
        var authors: List<ArticleDetailQuery.Author>? = null
        var tags: List<ArticleDetailQuery.Tag>? = null
        var body: String? = null
        var typename: String? = null
        // A required field (id, publishTime, headline, disqusThreadId, type, settings, authors,
        // tags, typename) that is absent makes its !! throw. Absent teaser, media and body stay
        // null.
        while (true) {
            // Branch numbers are positions in keys, so reordering that list changes which field
            // each value lands in.
            when (hv.selectName(keys)) {
                0 -> id = ResponseAdapters.StringAdapter.fromJson(hv, od)
                1 -> publishTime = ResponseAdapters.AnyAdapter.fromJson(hv, od)
                2 -> headline = ResponseAdapters.StringAdapter.fromJson(hv, od)
                3 -> teaser = ResponseAdapters.NullableStringAdapter.fromJson(hv, od)
                4 -> disqusThreadId = ResponseAdapters.StringAdapter.fromJson(hv, od)
                5 -> {
                    // A JSON null for type throws here instead of falling back to UNKNOWN__.
                    val rawValue = hv.nextString()!!
                    // An unrecognised raw value becomes UNKNOWN__, so a new server value does not
                    // stop parsing.
                    type = ArticleType2.entries.find { it.rawValue == rawValue } ?:
                            ArticleType2.UNKNOWN__
                }
                6 -> settings = ResponseAdapters.obj(CommentsAllowedAdapter.instance, false).fromJson(hv, od)
                7 -> media = ResponseAdapters.nullable(ResponseAdapters.obj(TypenameAdapter5.INSTANCE, true)).fromJson(hv, od)
                8 -> authors = ResponseAdapters.list(ResponseAdapters.obj(IdTypenameAdapter.INSTANCE, true)).fromJson(hv, od)
                9 -> tags = ResponseAdapters.list(ResponseAdapters.obj(TagAdapter.INSTANCE, true)).fromJson(hv, od)
                10 -> body = ResponseAdapters.NullableStringAdapter.fromJson(hv, od)
                11 -> typename = ResponseAdapters.StringAdapter.fromJson(hv, od)
                else -> {
                    return ArticleDetailQuery.Article2(
                        id = id!!,
                        publishTime = publishTime!!,
                        headline = headline!!,
                        teaser = teaser,
                        disqusThreadId = disqusThreadId!!,
                        type = type!!,
                        settings = settings!!,
                        media = media,
                        authors = authors!!,
                        tags = tags!!,
                        body = body,
                        typename = typename!!
                    )
                }
            }
        }
    }

    /**
     * Writes every field in keys order, including nulls, so fromJson can read the output back.
     */
    override fun toJson(jw: JsonWriter2, od: SerializerContext, o: ArticleDetailQuery.Article2) {
        jw.writeName("id")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.id)
        jw.writeName("publishTime")
        ResponseAdapters.AnyAdapter.toJson(jw, od, o.publishTime)
        jw.writeName("headline")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.headline)
        jw.writeName("teaser")
        ResponseAdapters.NullableStringAdapter.toJson(jw, od, o.teaser)
        jw.writeName("disqusThreadId")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.disqusThreadId)
        jw.writeName("type")
        // The enum is written as its rawValue, the same string fromJson matches against.
        jw.writeString(o.type.rawValue)
        jw.writeName("settings")
        ResponseAdapters.obj(CommentsAllowedAdapter.instance, false).toJson(jw, od, o.settings)
        jw.writeName("media")
        ResponseAdapters.nullable(
            ResponseAdapters.obj(TypenameAdapter5.INSTANCE, true)
        ).toJson(jw, od, o.media)
        jw.writeName("authors")
        ResponseAdapters.list(ResponseAdapters.obj(IdTypenameAdapter.INSTANCE, true)).toJson(
            jw, od, o.authors
        )
        jw.writeName("tags")
        ResponseAdapters.list(ResponseAdapters.obj(TagAdapter.INSTANCE, true)).toJson(
            jw, od, o.tags
        )
        jw.writeName("body")
        ResponseAdapters.NullableStringAdapter.toJson(jw, od, o.body)
        // The JSON name is "__typename", matching index 11 in keys, not the property name.
        jw.writeName("__typename")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.typename)
    }

    /**
     * Must stay in step with the when branches in fromJson: index 0 is id, and so on up to 11,
     * "__typename".
     */
    val keys = listOf("id", "publishTime", "headline", "teaser", "disqusThreadId", "type", "settings", "media", "authors", "tags", "body", "__typename")
}
