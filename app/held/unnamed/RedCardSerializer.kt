/*
 * Converts a RedCard feed item to and from JSON. It hands the single fragment to
 * TeamPlayersRatingJsonAdapter, wrapping it on read and unwrapping it on write.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object RedCardSerializer : Adapter<FeedItem.RedCard> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem.RedCard {
		// Rewinds so the fragment adapter reads the current object from its start.
		reader.rewind()
		val item = TeamPlayersRatingJsonAdapter.readFrom(reader, customScalarAdapters)

		return FeedItem.RedCard(item)
	}

	override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.RedCard) {
		TeamPlayersRatingJsonAdapter.writeTo(
			writer,
			customScalarAdapters,
			value.fragment,
		)
	}
}
