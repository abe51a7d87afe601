/*
 * Adapter for GetMatchPageQuery.BettingOffersDetails that passes its one offers fragment to
 * OffersSerializer when writing and reading JSON.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PayloadSerializer : Adapter<GetMatchPageQuery.BettingOffersDetails> {

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPageQuery.BettingOffersDetails,
    ) {
        with(OffersSerializer) {
            writeOffers(writer, customScalarAdapters, value.offersFragment)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchPageQuery.BettingOffersDetails {
        // Rewinding lets OffersSerializer read the fragment from the start of the current object.
        reader.rewind()
        val offersFragment = OffersSerializer.readOffers(reader, customScalarAdapters)

        return GetMatchPageQuery.BettingOffersDetails(
            offersFragment = offersFragment,
        )
    }
}
