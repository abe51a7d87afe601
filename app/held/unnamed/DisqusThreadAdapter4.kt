/*
 * Converts a VideoCard to and from JSON. fromJson first collects disqusThreadId and __typename by
 * matching field names against allFields. It then rewinds the reader so CardFragmentAdapter can
 * read the same object for the fragment part. toJson writes the two named strings in allFields
 * order and then delegates the fragment to the same fragment adapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisqusThreadAdapter4 : FieldAdapter<VideoCard> {
    val allFields = listOf("disqusThreadId", "__typename")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: ScalarAdapters): VideoCard {
        var disqusThreadId: String? = null
        var typename: String? = null

        while (true) {
            // A result of 0 or 1 stores the matching field; any other result, such as an unlisted
            // name or the end of the object, ends the loop.
            when (jsonReader.selectField(allFields)) {
                0 -> disqusThreadId = ResponseAdapters.stringAdapter.fromJson(jsonReader, customScalarAdapters)
                1 -> typename = ResponseAdapters.stringAdapter.fromJson(jsonReader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read again from the start of the object
        jsonReader.rewind()
        val cardFragment = CardFragmentAdapter.fromJson(jsonReader, customScalarAdapters)

        // The !! throws NullPointerException when either field was missing or null in the input.
        return VideoCard(
            disqusThreadId = disqusThreadId!!,
            typename = typename!!,
            cardFragment = cardFragment
        )
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: ScalarAdapters, value: VideoCard) {
        jsonWriter.writeString("disqusThreadId")
        ResponseAdapters.stringAdapter.toJson(jsonWriter, customScalarAdapters, value.disqusThreadId)
        jsonWriter.writeString("__typename")
        ResponseAdapters.stringAdapter.toJson(jsonWriter, customScalarAdapters, value.typename)
        CardFragmentAdapter.toJson(jsonWriter, customScalarAdapters, value.cardFragment)
    }
}
