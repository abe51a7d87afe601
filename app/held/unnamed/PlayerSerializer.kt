/*
 * Converts Injury objects to and from JSON for Apollo, using FIELD_NAMES to map the four keys to
 * indexes 0 to 3. deserialize reads names in a loop, decodes each matched field with its binding,
 * and then builds the Injury from what it read. serialize writes the same four names and values in
 * a fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
object PlayerSerializer : Adapter {

    val FIELD_NAMES = CollectionUtils.listOf(
        arrayOf(
            "person",
            "shirtNumber",
            "description",
            "endDate"
        )
    )
    override fun deserialize(
        reader: JsonReader,
        customScalarAdapters: ScalarAdapterConfig
    ): Injury {
        var person: InjuryPerson? = null
        var shirtNumber: Int? = null
        var description: String? = null
        var endDate: Any? = null

        while (true) {
            // Any index outside 0 to 3 ends the loop, and the fields read so far are used.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> person = ResponseAdapters.nullableOf(ItemAdapter.instance, true)
                    .deserialize(reader, customScalarAdapters) as InjuryPerson

                1 -> shirtNumber =
                    ResponseAdapters.intBinding.deserialize(reader, customScalarAdapters) as Int?

                2 -> description =
                    ResponseAdapters.stringBinding.deserialize(reader, customScalarAdapters) as String?

                3 -> endDate = ResponseAdapters.anyBinding.deserialize(reader, customScalarAdapters)

                else -> break
            }
        }

        // With no person key, person stays null and the !! throws, while shirtNumber, description
        // and endDate may stay null.
        return Injury(
            person = person!!,
            shirtNumber = shirtNumber,
            description = description,
            endDate = endDate
        )
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: ScalarAdapterConfig,
        value: Any?
    ) {
        // The cast throws ClassCastException when value is not an Injury.
        val injury= value as Injury
        writer.writeName("person")
        ResponseAdapters.nullableOf(ItemAdapter.instance, true).serialize(writer, customScalarAdapters, injury.person)
        writer.writeName("shirtNumber")
        ResponseAdapters.intBinding.serialize(writer, customScalarAdapters, injury.shirtNumber)
        writer.writeName("description")
        ResponseAdapters.stringBinding.serialize(writer, customScalarAdapters, injury.description)
        writer.writeName("endDate")
        ResponseAdapters.anyBinding.serialize(writer, customScalarAdapters, injury.endDate)
    }

}
