/*
 * Maps a JSON string to the ResponseEnum constant with the same raw value, and writes a constant
 * back as its raw value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ResponseEnumSerializer : Adapter {

	override fun deserialize(
		reader: JsonReader,
		context: CustomScalarAdapters,
	): ResponseEnum {
		val rawValue = reader.nextString()!!
		// An unmatched string becomes UNKNOWN__ rather than failing, while a null string fails at
		// the !! first.
		return ResponseEnum.values().firstOrNull { rawValue == it.rawValue } ?: ResponseEnum.UNKNOWN__
	}

	override fun serialize(
		writer: JsonWriter,
		context: CustomScalarAdapters,
		value: Any?,
	) {
		writer.writeValue((value as ResponseEnum).rawValue)
	}
}
