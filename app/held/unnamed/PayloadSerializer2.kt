/*
 * Reads and writes betting offer details as JSON, delegating the offers fragment to
 * OffersSerializer in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object PayloadSerializer2 : Adapter {
    override fun deserialize(reader: JsonReader, customScalarAdapters: ScalarAdapters): Any {
        // Rewinding moves the reader back to the start of the current object before the fragment
        // reader consumes it.
        reader.rewind()
        return BettingOffersQuery.BettingOffersDetails(OffersSerializer.readOffers(reader, customScalarAdapters))
    }

    override fun serialize(writer: JsonStreamWriter, customScalarAdapters: ScalarAdapters, value: Any?) {
        val t = value as BettingOffersQuery.BettingOffersDetails
        OffersSerializer.writeOffers(
            writer,
            customScalarAdapters,
            t.offersFragment,
        )
    }
}
