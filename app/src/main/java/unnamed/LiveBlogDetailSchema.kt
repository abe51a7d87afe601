/*
 * Turns the GetLiveBlogDetail response JSON into query model objects, and describes the query's
 * variables and root selection. Each reading adapter walks one JSON object field by field and
 * stores values in local variables. After the object ends, it builds the model and rejects missing
 * required fields. LiveBlogAdapter delegates each post to LiveBlogPostAdapter, media to the
 * article media fragment serializer, and page info to ArticleDetailSchema's adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.FeedResponseAdapters.reading

/** GetLiveBlogDetail's liveBlog: the blog's fields, its posts, media and tags. */
object LiveBlogAdapter : Adapter<GetLiveBlogDetailQuery.LiveBlog> by reading({ reader, adapters ->
    var id: String? = null
    /**
     * Each field starts null so that the constructor call can tell which fields the JSON actually
     * supplied.
     */
    var headline: String? = null
    var teaser: String? = null
    var updateTime: Any? = null
    var publishTime: Any? = null
    var settings: GetLiveBlogDetailQuery.Settings? = null
    var posts: List<GetLiveBlogDetailQuery.Post>? = null
    var media: GetLiveBlogDetailQuery.Media1? = null
    var tags: List<GetLiveBlogDetailQuery.Tag>? = null
    var disqusThreadId: String? = null
    var typename: String? = null
    while (true) {
        // selectName returns a position in this list, so the names and the numbered branches must
        // stay in the same order; for example, result 5 means "settings". Any other result ends
        // the loop.
        when (reader.selectName(listOf("id", "headline", "teaser", "updateTime", "publishTime", "settings", "posts", "media", "tags", "disqusThreadId", "__typename"))) {
            0 -> id = StringAdapter.fromJson(reader, adapters)
            1 -> headline = StringAdapter.fromJson(reader, adapters)
            2 -> teaser = NullableStringAdapter.fromJson(reader, adapters)
            3 -> updateTime = AnyAdapter.fromJson(reader, adapters)
            4 -> publishTime = AnyAdapter.fromJson(reader, adapters)
            // Only commentsAllowed is kept from the settings object; it is read through
            // CommentsAllowedAdapter and rewrapped in the query's Settings type.
            5 -> settings = GetLiveBlogDetailQuery.Settings(ResponseAdapters.obj(CommentsAllowedAdapter, false).fromJson(reader, adapters).commentsAllowed)
            // Each element of the posts array is read as an object by LiveBlogPostAdapter.
            6 -> posts = LiveBlogPostAdapter.obj().list().fromJson(reader, adapters)
            // A JSON null leaves media null. Otherwise the fragment is wrapped together with its
            // own typename.
            7 -> media = ArticleMediaFragmentSerializer.obj().nullable().fromJson(reader, adapters)?.let { GetLiveBlogDetailQuery.Media1(it.typename, it) }
            8 -> tags = NameTypenameAdapter.obj(true).list().fromJson(reader, adapters)
            9 -> disqusThreadId = StringAdapter.fromJson(reader, adapters)
            10 -> typename = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    /**
     * Each required field is forced with !!, so a response missing, for example, id or posts
     * throws NullPointerException here. teaser and media may stay null.
     */
    GetLiveBlogDetailQuery.LiveBlog(id!!, headline!!, teaser, updateTime!!, publishTime!!, settings!!, posts!!, media, tags!!, disqusThreadId!!, typename!!)
})

/** A live blog post; its media is an image (mediaImageFragment). */
private object LiveBlogPostAdapter : Adapter<GetLiveBlogDetailQuery.Post> by reading({ reader, adapters ->
    var id: String? = null
    var headline: String? = null
    var updateTime: Any? = null
    var pinned: Boolean? = null
    var summary: String? = null
    var details: String? = null
    var media: GetLiveBlogDetailQuery.Media? = null
    var typename: String? = null
    while (true) {
        // The same rule holds here: list position equals branch number. For example, "pinned" is 3
        // and "__typename" is 7.
        when (reader.selectName(listOf("id", "headline", "updateTime", "pinned", "summary", "details", "media", "__typename"))) {
            0 -> id = StringAdapter.fromJson(reader, adapters)
            1 -> headline = NullableStringAdapter.fromJson(reader, adapters)
            2 -> updateTime = AnyAdapter.fromJson(reader, adapters)
            3 -> pinned = BooleanAdapter.fromJson(reader, adapters)
            4 -> summary = NullableStringAdapter.fromJson(reader, adapters)
            5 -> details = NullableStringAdapter.fromJson(reader, adapters)
            // The post's image is read through imageAdapter, and a null media value stays null.
            6 -> media = imageAdapter.obj().nullable().fromJson(reader, adapters)?.let { GetLiveBlogDetailQuery.Media(it.typename, it) }
            7 -> typename = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    // headline, summary, details and media are optional; id, updateTime, pinned and typename are
    // forced and throw if absent.
    GetLiveBlogDetailQuery.Post(id!!, headline, updateTime!!, pinned!!, summary, details, media, typename!!)
})

/** The live blog page's pageInfo: its pageInfoFragment. */
object LiveBlogPageInfoAdapter : Adapter<GetLiveBlogDetailQuery.PageInfo> by reading({ reader, adapters ->
    GetLiveBlogDetailQuery.PageInfo(ArticleDetailSchema.pageInfoAdapter.fromJson(reader, adapters))
})

/** GetLiveBlogDetail's variables: id, country, edition and, when given, optionFlags. */
object GetLiveBlogDetailQuerySerializer {
    // Variable writing is left to the shared page-variable writer, which receives country,
    // edition, id and optionFlags in that argument order.
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveBlogDetailQuery) =
        PageQueryAdapter.writePageVariables(writer, customScalarAdapters, value.country, value.edition, value.id, value.optionFlags)
}

/** The compiled root selection of GetLiveBlogDetail's document. */
object GetLiveBlogDetailQuerySelections {
    /**
     * liveBlogPage is non-null, and each of its four arguments is bound to the query variable of
     * the same name. Inside it, liveBlog is nullable while trending and pageInfo are not.
     */
    val liveBlogPageQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("liveBlogPage", ObjectType.Builder("LiveBlogPage").build().notNull())
            .arguments(listOf("id", "edition", "country", "optionFlags").map { CompiledArgument.Builder(it, CompiledVariable(it)).build() })
            .selections(
                listOf(
                    CompiledField.Builder("liveBlog", ObjectType.Builder("LiveBlog").build()).build(),
                    CompiledField.Builder("trending", ObjectType.Builder("TrendingNews").build().notNull()).build(),
                    CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build().notNull()).build(),
                )
            )
            .build(),
    )
}
