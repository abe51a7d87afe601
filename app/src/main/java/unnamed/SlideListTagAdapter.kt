/*
 * Apollo adapter for a slide list tag. fromJson reads the required name and __typename, then
 * parses the same object with the tag fragment adapter. toJson writes both fields followed by the
 * fragment's fields.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import unnamed.FeedResponseAdapters.tagFragmentAdapter as TagFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

public object SlideListTagAdapter : Adapter<GetSlideListDetailQuery.Tag> {
    @JvmField
    val NAMES: List<String> = listOf(
        "name",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : GetSlideListDetailQuery.Tag {
        var name: String? = null
        var typename: String? = null
        while(true) {
            // The indices follow NAMES order: 0 is name and 1 is __typename. Any other result ends
            // the loop.
            when (reader.selectName(NAMES)) {
                0 -> name = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets TagFragmentAdapter start from the beginning of the object, including the
        // fields already read above.
        reader.rewind()
        val tagFragment = TagFragmentAdapter.fromJson(reader, customScalarAdapters)
        // If name or __typename is missing or null, the !! throws NullPointerException.
        return GetSlideListDetailQuery.Tag(
            name = name!!,
            typename = typename!!,
            tagFragment = tagFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSlideListDetailQuery.Tag) {
        writer.name("name")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object, straight after __typename.
        TagFragmentAdapter.toJson(writer, customScalarAdapters, value.tagFragment)
    }
}
