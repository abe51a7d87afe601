/*
 * Apollo adapter that converts a Post2 to and from JSON fields. fromJson matches each name against
 * fieldNames by position, decodes it with that field's adapter, and builds the Post2 once no
 * listed name remains. toJson writes the same eight fields in the same order. The list and the
 * branches in fromJson must stay aligned, or values land in the wrong properties.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ThreadUpdateAdapter : Adapter<Post2> {
    /**
     * A name's index here is the number selectName returns, so reordering entries requires
     * renumbering the branches in fromJson.
     */
    val fieldNames: List<String> = listOf(
        "id",
        "headline",
        "updateTime",
        "pinned",
        "summary",
        "details",
        "media",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post2 {
        var id: String? = null
        var headline: String? = null
        var updateTime: Any? = null
        var pinned: Boolean? = null
        var summary: String? = null
        var details: String? = null
        var media: MediaImage? = null
        var __typename: String? = null

        // Any selectName result outside 0 to 7 leaves the loop, and the fields read so far are
        // used as they stand.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> headline = stringBinding.fromJson(reader, customScalarAdapters)
                2 -> updateTime = anyAdapter.fromJson(reader, customScalarAdapters)
                3 -> pinned = booleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> summary = stringBinding.fromJson(reader, customScalarAdapters)
                5 -> details = stringBinding.fromJson(reader, customScalarAdapters)
                6 -> media = bindingOf(nullableOf(MediaAdapter, true)).fromJson(reader, customScalarAdapters)
                7 -> __typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fields decoded with stringAdapter, anyAdapter or booleanAdapter are required. A missing
        // id, updateTime, pinned or __typename makes !! throw NullPointerException, while
        // headline, summary, details and media stay null when absent.
        return Post2(
            id = id!!,
            headline = headline,
            updateTime = updateTime!!,
            pinned = pinned!!,
            summary = summary,
            details = details,
            media = media,
            __typename = __typename!!
        )
    }

    /**
     * No beginObject or endObject is called here, so the caller must open and close the enclosing
     * object; fromJson likewise reads names without opening one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Post2) {
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("headline")
        stringBinding.toJson(writer, customScalarAdapters, value.headline)
        writer.name("updateTime")
        anyAdapter.toJson(writer, customScalarAdapters, value.updateTime)
        writer.name("pinned")
        booleanAdapter.toJson(writer, customScalarAdapters, value.pinned)
        writer.name("summary")
        stringBinding.toJson(writer, customScalarAdapters, value.summary)
        writer.name("details")
        stringBinding.toJson(writer, customScalarAdapters, value.details)
        writer.name("media")
        bindingOf(nullableOf(MediaAdapter, true)).toJson(writer, customScalarAdapters, value.media)
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
