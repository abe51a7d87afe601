/*
 * Apollo adapter for CardFragment.Image: reading rewinds the reader and builds the image from the
 * url that UrlInfoAdapter reads, and writing emits the "url" string followed by the image's
 * fragment url.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object UrlRequestSerializer : Adapter {
	override
	fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
		// Rewinding lets readUrl see the current object from its start.
		reader.rewind()
		val url = UrlInfoAdapter.readUrl(reader, customScalarAdapters)
		val value = CardFragment.Image(url)
		return value
	}
	
	override
	fun serialize(
		writer: JsonStreamWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: Any?
	) {
		val image = value as CardFragment.Image
		val names = UrlInfoAdapter.fieldNames
		val cardImageFragment = image.cardImageFragment
		writer.writeString("url")
        ScalarAdapters.stringAdapter.serialize(writer, customScalarAdapters, cardImageFragment.url)
	}
}
