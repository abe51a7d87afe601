/*
 * Converts a live-blog JSON object to GetLiveBlogDetailQuery.LiveBlog and back. read walks the
 * keys with selectName and uses each key's index in FIELD_NAMES to pick a branch that parses the
 * value with a scalar or nested adapter. It keeps the results in locals and builds the LiveBlog
 * after the loop. write emits the same eleven keys in list order with matching adapters. Neither
 * method opens or closes the JSON object, so the caller must do that around each call.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ArticleAdapter : Adapter<GetLiveBlogDetailQuery.LiveBlog> {
  /**
   * Order matters: selectName returns an index into this list, and the when branches in read map
   * each index to a field.
   */
  val FIELD_NAMES = listOf(
  "id",
  "headline",
  "teaser",
  "updateTime",
  "publishTime",
  "settings",
  "posts",
  "media",
  "tags",
  "disqusThreadId",
  "__typename"
  )
  /**
   * Keys may arrive in any order; a repeated key overwrites the earlier value, and the loop ends
   * when selectName yields an index no branch handles.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
  GetLiveBlogDetailQuery.LiveBlog {
    // Every local starts as null so the constructor call below can tell a key that never appeared
    // from one that was read; the !! checks depend on this.
    var id: String? = null
    var headline: String? = null
    var teaser: String? = null
    var updateTime: Any? = null
    var publishTime: Any? = null
    var settings: GetLiveBlogDetailQuery.Settings2? = null
    var posts: List<GetLiveBlogDetailQuery.Post?>? = null
    var media: GetLiveBlogDetailQuery.MediaArticle? = null
    var tags: List<GetLiveBlogDetailQuery.Tag?>? = null
    var disqusThreadId: String? = null
    var typename: String? = null
    while (true) {
      // Example: the key "posts" sits at position 6 in FIELD_NAMES, so selectName returns 6 and
      // branch 6 parses its value into posts.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = ScalarAdapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> headline = ScalarAdapters.StringAdapter.read(reader, customScalarAdapters)
        // teaser and media are the only fields read through a Binding adapter or bindingOf, and
        // they are the two passed on without !!; keep how a field is read and whether it is
        // required aligned when changing either.
        2 -> teaser = ScalarAdapters.StringBinding.read(reader, customScalarAdapters)
        3 -> updateTime = ScalarAdapters.AnyAdapter.read(reader, customScalarAdapters)
        4 -> publishTime = ScalarAdapters.AnyAdapter.read(reader, customScalarAdapters)
        5 -> settings =
        ScalarAdapters.nullableOf(CommentsAllowedAdapter.instance, false).read(reader, customScalarAdapters)
        6 -> posts =
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ThreadUpdateAdapter.instance,
        false)).read(reader, customScalarAdapters)
        7 -> media =
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TypenameAdapter6.INSTANCE,
        true)).read(reader, customScalarAdapters)
        8 -> tags =
        ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(NameTypenameAdapter.instance,
        true)).read(reader, customScalarAdapters)
        9 -> disqusThreadId = ScalarAdapters.StringAdapter.read(reader, customScalarAdapters)
        // Index 10 is the last position in FIELD_NAMES; a name appended to the list without a
        // branch of the matching index falls into else and ends the loop early.
        10 -> typename = ScalarAdapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only teaser and media may be absent or null; any other missing field throws
    // NullPointerException here.
    return GetLiveBlogDetailQuery.LiveBlog(
    id = id!!,
    headline = headline!!,
    teaser = teaser,
    updateTime = updateTime!!,
    publishTime = publishTime!!,
    settings = settings!!,
    posts = posts!!,
    media = media,
    tags = tags!!,
    disqusThreadId = disqusThreadId!!,
    typename = typename!!
    )
  }

  /**
   * Writes every key in FIELD_NAMES order, with typename stored under the "__typename" key to
   * match what read expects.
   */
  override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetLiveBlogDetailQuery.LiveBlog) {
    // write emits only names and values, never opening or closing an object, so the caller must
    // wrap it in the enclosing JSON object.
    writer.writeName("id")
    ScalarAdapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.writeName("headline")
    ScalarAdapters.StringAdapter.write(writer, customScalarAdapters, value.headline)
    writer.writeName("teaser")
    ScalarAdapters.StringBinding.write(writer, customScalarAdapters, value.teaser)
    writer.writeName("updateTime")
    ScalarAdapters.AnyAdapter.write(writer, customScalarAdapters, value.updateTime)
    writer.writeName("publishTime")
    ScalarAdapters.AnyAdapter.write(writer, customScalarAdapters, value.publishTime)
    writer.writeName("settings")
    // Each key is written with the same adapter composition its branch in read uses, keeping the
    // two methods symmetric; change both sides together.
    ScalarAdapters.nullableOf(CommentsAllowedAdapter.instance, false).write(writer, customScalarAdapters,
        value.settings)
    writer.writeName("posts")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(ThreadUpdateAdapter.instance,
        false)).write(writer, customScalarAdapters, value.posts)
    writer.writeName("media")
    ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(TypenameAdapter6.INSTANCE,
        true)).write(writer, customScalarAdapters, value.media)
    writer.writeName("tags")
    ScalarAdapters.optionalOf(ScalarAdapters.nullableOf(NameTypenameAdapter.instance,
        true)).write(writer, customScalarAdapters, value.tags)
    writer.writeName("disqusThreadId")
    ScalarAdapters.StringAdapter.write(writer, customScalarAdapters, value.disqusThreadId)
    writer.writeName("__typename")
    ScalarAdapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
  }
}
