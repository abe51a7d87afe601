/*
 * Converts an ArticleDetailQuery.Article to and from GraphQL response JSON with Apollo adapters.
 * fromJson reads names one at a time and matches each against keys by position. It hands each
 * field to a field adapter, then builds the article once no further key matches. toJson writes the
 * same twelve fields in the order of keys, so both directions share one field layout.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ArticleJsonAdapter : Adapter<ArticleDetailQuery.Article> {
    override fun fromJson(hv: JsonReader, od: CustomScalarAdapters): ArticleDetailQuery.Article {
        var id: String? = null
        var publishTime: Any? = null
        var headline: String? = null
        var teaser: String? = null
        var disqusThreadId: String? = null
        var type: ArticleType? = null
        var settings: ArticleDetailQuery.Settings? = null
        var media: ArticleDetailQuery.Media? = null
        var authors: List<ArticleDetailQuery.Author>? = null
        var tags: List<ArticleDetailQuery.Tag>? = null
        var body: String? = null
        var typename: String? = null
        while (true) {
            // selectName gives the position of the next name in keys. Any index outside 0 to 11,
            // such as at the end of the object, falls to the else branch.
            when (hv.selectName(keys)) {
                0 -> id = ResponseAdapters.StringAdapter.fromJson(hv, od)
                1 -> publishTime = ResponseAdapters.AnyAdapter.fromJson(hv, od)
                2 -> headline = ResponseAdapters.StringAdapter.fromJson(hv, od)
                3 -> teaser = ResponseAdapters.NullableStringAdapter.fromJson(hv, od)
                4 -> disqusThreadId = ResponseAdapters.StringAdapter.fromJson(hv, od)
                5 -> {
                    // The raw string is mapped to the ArticleType entry with that rawValue. A
                    // value with no match becomes UNKNOWN__ instead of failing.
                    val rawValue = hv.nextString()!!
                    type = ArticleType.entries.find { it.rawValue == rawValue } ?:
                            ArticleType.UNKNOWN__
                }
                6 -> settings = ResponseAdapters.obj(CommentsAllowedAdapter, false).fromJson(hv, od)
                7 -> media = ResponseAdapters.nullable(ResponseAdapters.obj(TypenameAdapter5, true)).fromJson(hv, od)
                8 -> authors = ResponseAdapters.list(ResponseAdapters.obj(IdTypenameAdapter, true)).fromJson(hv, od)
                9 -> tags = ResponseAdapters.list(ResponseAdapters.obj(TagAdapter, true)).fromJson(hv, od)
                10 -> body = ResponseAdapters.NullableStringAdapter.fromJson(hv, od)
                11 -> typename = ResponseAdapters.StringAdapter.fromJson(hv, od)
                else -> {
                    // Required fields use !!, so a missing id, publishTime, headline,
                    // disqusThreadId, type, settings, authors, tags or __typename throws a
                    // NullPointerException. Only teaser, media and body may stay null.
                    return ArticleDetailQuery.Article(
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
                        __typename = typename!!
                    )
                }
            }
        }
    }

    /**
     * Each field is written under its JSON name through the same adapter fromJson uses. Type is
     * written as its rawValue string, which fromJson maps back to the entry.
     */
    override fun toJson(jw: JsonWriter, od: CustomScalarAdapters, o: ArticleDetailQuery.Article) {
        jw.name("id")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.id)
        jw.name("publishTime")
        ResponseAdapters.AnyAdapter.toJson(jw, od, o.publishTime)
        jw.name("headline")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.headline)
        jw.name("teaser")
        ResponseAdapters.NullableStringAdapter.toJson(jw, od, o.teaser)
        jw.name("disqusThreadId")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.disqusThreadId)
        jw.name("type")
        jw.value(o.type.rawValue)
        jw.name("settings")
        ResponseAdapters.obj(CommentsAllowedAdapter, false).toJson(jw, od, o.settings)
        jw.name("media")
        ResponseAdapters.nullable(
            ResponseAdapters.obj(TypenameAdapter5, true)
        ).toJson(jw, od, o.media)
        jw.name("authors")
        ResponseAdapters.list(ResponseAdapters.obj(IdTypenameAdapter, true)).toJson(
            jw, od, o.authors
        )
        jw.name("tags")
        ResponseAdapters.list(ResponseAdapters.obj(TagAdapter, true)).toJson(
            jw, od, o.tags
        )
        jw.name("body")
        ResponseAdapters.NullableStringAdapter.toJson(jw, od, o.body)
        jw.name("__typename")
        ResponseAdapters.StringAdapter.toJson(jw, od, o.__typename)
    }

    /**
     * Positions in this list are the numbers the when branches in fromJson match on. Reordering
     * entries without changing those branches would store values in the wrong fields.
     */
    val keys = listOf("id", "publishTime", "headline", "teaser", "disqusThreadId", "type", "settings", "media", "authors", "tags", "body", "__typename")
}
