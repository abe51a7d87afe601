/*
 * Reads and writes a DisqusThread2 card item as JSON, combining its own two string fields with a
 * card fragment parsed from the same object.
 */
package unnamed

import kotlin.collections.List
import com.apollographql.apollo3.api.Adapter

object DisqusThreadAdapter2 : Adapter<CardItem.DisqusThread2> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("disqusThreadId", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardItem.DisqusThread2 {
        var disqusThreadId: String? = null
        var typename: String? = null

        loop@ while (true) {
            // Any index other than 0 or 1 from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> disqusThreadId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // Rewinding lets CardFragmentAdapter read the same object again for the fragment's fields.
        reader.rewind()
        val cardFragment = CardFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Both fields must have appeared; otherwise the non-null assertions throw.
        return CardItem.DisqusThread2(disqusThreadId = disqusThreadId!!, typename = typename!!, cardFragment = cardFragment)
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: CardItem.DisqusThread2) {
        writer.name("disqusThreadId")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
        writer.name("__typename")
        ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CardFragmentAdapter.responseNames
        // The fragment's fields are written into the same object after the two names, which
        // matches how fromJson reads them.
        CardFragmentAdapter.toJson(writer, customScalarAdapters, value.cardFragment)
    }
}
