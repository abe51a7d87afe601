/*
 * Reads and writes a team image object whose only field is url, using the shared string adapter
 * for the value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object UrlPayloadSerializer : Adapter {

	val URL_KEYS = listOf("url")

	override fun deserialize(
		reader: JsonReader,
		context: CustomScalarAdapters,
	): PlayerModels.TeamImage {
		var url: String? = null
		// selectName gives 0 while the next name is url, so repeated url keys keep the last value.
		while (reader.selectName(URL_KEYS) == 0) {
			url = stringAdapter.deserialize(reader, context)
		}
		// A missing url leaves null and fails here.
		return PlayerModels.TeamImage(url!!)
	}

	override fun serialize(
		writer: JsonWriter,
		context: CustomScalarAdapters,
		value: Any?,
	) {
		value as PlayerModels.TeamImage
		writer.writeString("url")
		stringAdapter.serialize(writer, context, value.url)
	}
}
