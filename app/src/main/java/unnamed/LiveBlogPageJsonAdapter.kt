/*
 * Reads and writes the live blog page object of a GraphQL response as JSON, field by field,
 * through nested adapters for the blog, the trending data and the page info.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LiveBlogPageJsonAdapter : Adapter<GetLiveBlogDetailQuery.LiveBlogPage> {
  val RESPONSE_NAMES = listOf(
    "liveBlog",
    "trending",
    "pageInfo",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveBlogDetailQuery.LiveBlogPage {
    var __liveBlog: GetLiveBlogDetailQuery.LiveBlog? = null
    var __trending: GetLiveBlogDetailQuery.Trending? = null
    var __pageInfo: GetLiveBlogDetailQuery.PageInfo? = null

    // selectName gives the index of the next field in RESPONSE_NAMES. Indices 0 to 2 fill the
    // matching variable, and the loop ends at the first index outside that range.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __liveBlog = LiveBlogAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> __trending = TrendingSerializer.obj(true).fromJson(reader, customScalarAdapters)
        2 -> __pageInfo = LiveBlogPageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // liveBlog may stay null. If trending or pageInfo never appeared in the JSON, the !! throws
    // NullPointerException, so both fields are required.
    return GetLiveBlogDetailQuery.LiveBlogPage(
      liveBlog = __liveBlog,
      trending = __trending!!,
      pageInfo = __pageInfo!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveBlogDetailQuery.LiveBlogPage) {
    // Fields are written in the same order as RESPONSE_NAMES, and a null liveBlog is still written
    // through its nullable adapter.
    writer.name("liveBlog")
    LiveBlogAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.liveBlog)
    writer.name("trending")
    TrendingSerializer.obj(true).toJson(writer, customScalarAdapters, value.trending)
    writer.name("pageInfo")
    LiveBlogPageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
