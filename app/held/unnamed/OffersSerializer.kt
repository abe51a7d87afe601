/*
 * An Apollo adapter for an offers object with one field, offers, whose list items are each handled
 * by PlacementSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object OffersSerializer : Adapter<OffersState> {

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OffersState {
        var offers: List<OfferItem>? = null

        while (true) {
            // selectName returns 0 while the next name is offers, and any other result ends the
            // loop; a repeated key replaces the earlier list.
            when (reader.selectName(OFFERS_KEY)) {
                0 -> offers = AdapterFactory.list(AdapterFactory.obj(PlacementSerializer, false)).fromJson(reader, adapters)
                else -> break
            }
        }
        // If the key never appeared, offers is still null here and the !! throws
        // NullPointerException.
        return OffersState(offers = offers!!)
    }

    override fun toJson(writer: JsonStreamWriter, adapters: CustomScalarAdapters, value: OffersState) {
        writer.name("offers")
        AdapterFactory.list(AdapterFactory.obj(PlacementSerializer, false)).toJson(writer, adapters, value.offers)
    }

    val OFFERS_KEY: List<String> = listOf("offers")
}
