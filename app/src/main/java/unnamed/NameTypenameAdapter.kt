/*
 * Reads and writes GetLiveBlogDetailQuery.Tag, whose name and __typename are plain strings. Its
 * tagFragment comes from the imported fragment adapter, working on the same JSON object. fromJson
 * reads the two fields, rewinds, and lets the fragment adapter parse the object again. toJson
 * writes both fields and then the fragment's fields into that same object.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import unnamed.FeedResponseAdapters.tagFragmentAdapter as UnknownFieldCodec
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameTypenameAdapter : Adapter<GetLiveBlogDetailQuery.Tag> {
    val fieldNames = listOf("name", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveBlogDetailQuery.Tag {
        var name: String? = null
        var typename: String? = null
        // The loop stops at the first name that selectName does not match to index 0 or 1. If
        // either field is missing, the !! at construction throws.
        loop@while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the start of the same object again.
        reader.rewind()
        val tagFragment = UnknownFieldCodec.fromJson(reader, customScalarAdapters)
        return GetLiveBlogDetailQuery.Tag(name!!, typename!!, tagFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveBlogDetailQuery.Tag) {
        writer.name("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UnknownFieldCodec.toJson(writer, customScalarAdapters, value.tagFragment)
    }
}
