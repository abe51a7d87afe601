/*
 * Converts GetMatchPageQuery.Defence to and from JSON. The type enum is read and written by its
 * API name, and the two team values as doubles.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object MatchAdapter2 : Adapter {
	/**
	 * deserialize matches keys by their positions in this list: 0 type, 1 teamA, 2 teamB.
	 */
	val FIELD_NAMES = listOf("type", "teamA", "teamB")

	override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Defence {
		var type: GetMatchPageQuery.Type? = null
		var teamA: Double? = null
		var teamB: Double? = null
		while (true) {
			// selectName gives the position of a listed key; any other result ends the loop.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> {
					val rawValue = reader.nextString()!!
					// An API name that matches no Type constant becomes UNKNOWN__ instead of
					// failing.
					type = GetMatchPageQuery.Type.values().firstOrNull { it.apiName == rawValue } ?: GetMatchPageQuery.Type.UNKNOWN__
				}
				1 -> teamA = ResponseAdapters.doubleAdapter.deserialize(reader, customScalarAdapters)
				2 -> teamB = ResponseAdapters.doubleAdapter.deserialize(reader, customScalarAdapters)
				else -> break
			}
		}
		// Each of the three fields must have been read; a missing one throws at its !!.
		return GetMatchPageQuery.Defence(type!!, teamA!!, teamB!!)
	}

	override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
		value as GetMatchPageQuery.Defence
		writer.writeString("type")
		writer.value(value.type.apiName)
		writer.writeString("teamA")
		ResponseAdapters.doubleAdapter.write(writer, customScalarAdapters, value.teamA)
		writer.writeString("teamB")
		ResponseAdapters.doubleAdapter.write(writer, customScalarAdapters, value.teamB)
	}
}
