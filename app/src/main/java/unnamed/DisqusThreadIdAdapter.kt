/*
 * Reads and writes a paginated news Card in JSON. Reading first collects the card's two string
 * fields, then rewinds so the card fragment adapter can read the same object again. Writing emits
 * the two named fields first and then lets the fragment adapter add its own fields to the same
 * object.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object DisqusThreadIdAdapter : Adapter<PaginatedNewsFragment.Card> {
    val FIELD_NAMES = listOf("disqusThreadId", "__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedNewsFragment.Card {
      var disqusThreadId: String? = null
      var __typename: String? = null
    
      // selectName gives the index of a known key in FIELD_NAMES; any result other than 0 or 1
      // ends the loop.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> disqusThreadId = ResponseAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = ResponseAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // Without the rewind, the fragment adapter would start after the fields that were just read,
      // not at the start of the object.
      reader.rewind()
      val cardFragment = FeedResponseAdapters.cardFragmentAdapter.fromJson(reader, customScalarAdapters)
    
      // If either field was absent from the JSON, the not-null assertion throws
      // NullPointerException.
      return PaginatedNewsFragment.Card(
        disqusThreadId = disqusThreadId!!,
        typename = __typename!!,
        cardFragment = cardFragment
      )
    }
    
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment.Card) {
      writer.name("disqusThreadId")
      ResponseAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
      writer.name("__typename")
      ResponseAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      FeedResponseAdapters.cardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
    }
}
