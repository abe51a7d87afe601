/*
 * Reads and writes the polymorphic trending element as JSON, choosing a concrete shape from the
 * object's __typename. Ticker and Promo elements are handed whole to their own serializers; card
 * groups and any other type are assembled here from fragment serializers, each reading the same
 * object again after a rewind. Writing mirrors this: the subtype picks the path, and fragments are
 * written only when present.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
/** Adapter for the polymorphic [GetTrendingQuery.Element]. */
public object SportsModuleSerializer : Adapter<GetTrendingQuery.Element> {

    override fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTrendingQuery.Element,
    ) {
        // Ticker and Promo elements are written entirely by their own serializers, while the two
        // other branches write __typename here first.
        when (value) {
            is GetTrendingQuery.TickerElement -> TickerElementSerializer.writeTickerElement(
                writer,
                customScalarAdapters,
                value
            )

            is GetTrendingQuery.PromoElement -> PromoElementSerializer.writePromoElement(
                writer,
                customScalarAdapters,
                value
            )

            is GetTrendingQuery.CardGroupElement -> {
                writer.writeString("__typename")
                ResponseAdapters.stringAdapter.writeValue(writer, customScalarAdapters, value.typename)
                CardGroupSerializer.writeCardGroup(writer, customScalarAdapters, value.onCardGroup)
                // A card group always carries its card group fragment, but the ticker and promo
                // fragments are written only when not null.
                value.onTicker?.let { TickerSerializer.writeTicker(writer, customScalarAdapters, it) }
                value.onPromo?.let { PromoSerializer.writePromo(writer, customScalarAdapters, it) }
            }

            is GetTrendingQuery.OtherElement -> {
                writer.writeString("__typename")
                ResponseAdapters.stringAdapter.writeValue(writer, customScalarAdapters, value.typename)
                // For other types all three fragments are optional, so an element with none of
                // them writes only its __typename.
                value.onCardGroup?.let { CardGroupSerializer.writeCardGroup(writer, customScalarAdapters, it) }
                value.onTicker?.let { TickerSerializer.writeTicker(writer, customScalarAdapters, it) }
                value.onPromo?.let { PromoSerializer.writePromo(writer, customScalarAdapters, it) }

            }
        }
    }

    override fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTrendingQuery.Element {
        // The when below is evaluated once on this value; later reassignments of typename change
        // only what is stored in the element, not the branch taken.
        var typename = reader.readTypename()
        return when (typename) {
            "Ticker" -> TickerElementSerializer.readTickerElement(
                reader,
                customScalarAdapters,
                typename
            )
            "Promo" -> PromoElementSerializer.readPromoElement(
                reader,
                customScalarAdapters,
                typename
            )
            "CardGroup" -> {
                // Reads each further key matching index 0 of the key list as the typename, keeping
                // the last value; the loop stops at the first other key.
                while (reader.selectName(TypenameFields5.typenameKeys) == 0) {
                    typename =
                        ResponseAdapters.stringAdapter.readValue(reader, customScalarAdapters) as String
                }
                // Rewinds to the start of the object so the card group fragment sees every field,
                // including those the loop passed over.
                reader.rewind()
                val onTypeGroup = CardGroupSerializer.readCardGroup(
                    reader,
                    customScalarAdapters,
                )
                // Each optional fragment is read only when its type condition holds for the
                // typename and the adapter's disabled keys; each read rewinds first because the
                // previous fragment read consumed the object.
                val ticker = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition(
                        "Ticker"
                    ), customScalarAdapters.defaultAdapter.getDisabledKeys(), typename, customScalarAdapters.defaultAdapter)) {
                    reader.rewind()
                    TickerSerializer.readTicker(
                        reader,
                        customScalarAdapters,
                    )
                } else {
                    null
                }
                val promo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition(
                        "Promo"
                    ), customScalarAdapters.defaultAdapter.getDisabledKeys(), typename, customScalarAdapters.defaultAdapter)) {
                    reader.rewind()
                    PromoSerializer.readPromo(
                        reader,
                        customScalarAdapters,
                    )
                } else {
                    null
                }
                // Fragments whose condition failed stay null; the typename is the last one read,
                // or the first if the loop found none.
                GetTrendingQuery.CardGroupElement(typename, onTypeGroup, ticker, promo)
            }
            else -> {
                // Unknown typenames follow the same pattern with GraphQlConstants.TYPENAME_FIELDS,
                // but all three fragments, card group included, are conditional here.
                while (reader.selectName(GraphQlConstants.TYPENAME_FIELDS) == 0) {
                    typename =
                        ResponseAdapters.stringAdapter.readValue(reader, customScalarAdapters) as String
                }
                val typeGroup = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition(
                        "CardGroup"
                    ), customScalarAdapters.defaultAdapter.getDisabledKeys(), typename, customScalarAdapters.defaultAdapter)) {
                    reader.rewind()
                    CardGroupSerializer.readCardGroup(
                        reader,
                        customScalarAdapters
                    )
                } else {
                    null
                }
                val onTypeUnknown = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition(
                        "Ticker"
                    ), customScalarAdapters.defaultAdapter.getDisabledKeys(), typename, customScalarAdapters.defaultAdapter)) {
                    reader.rewind()
                    TickerSerializer.readTicker(
                        reader,
                        customScalarAdapters,
                    )
                } else {
                    null
                }
                val onPromo = if (TypeConditions.evaluateInContext(TypeConditions.typeCondition(
                        "Promo"
                    ), customScalarAdapters.defaultAdapter.getDisabledKeys(), typename, customScalarAdapters.defaultAdapter)) {
                    reader.rewind()
                    PromoSerializer.readPromo(
                        reader,
                        customScalarAdapters,
                    )
                } else {
                    null
                }
                // Example: typename "Ticker" never gets here, since the first branch takes it; any
                // unlisted name ends here with each fragment null unless its condition matches.
                GetTrendingQuery.OtherElement(typename, typeGroup, onTypeUnknown, onPromo)
            }
        }
    }

}
