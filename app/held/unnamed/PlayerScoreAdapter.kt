/*
 * Converts a JSON object with player, team and value fields to and from CompetitionDto. read
 * accepts the fields in any order, matching each by its index in fieldNames, and builds the object
 * once the loop ends. write emits the three names in fixed order, each through the same adapter
 * that read uses for it.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object PlayerScoreAdapter : Adapter<CompetitionDto> {
    val fieldNames = listOf(
        "player",
        "team",
        "value"
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionDto {
        var player: TitleDto? = null
        var team : TeamDto? = null
        var value: Int? = null

        while (true) {
            // selectName gives the index of the matching entry in fieldNames; any other result
            // ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> player = ResponseAdapters.nullableOf(TitleDtoAdapter.instance, false).read(reader, customScalarAdapters)
                1 -> team = ResponseAdapters.nullableOf(ImageListSerializer.instance, false).read(reader, customScalarAdapters)
                2 -> value = ResponseAdapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field missing from the JSON leaves its variable null, so the matching !! throws
        // NullPointerException here.
        return CompetitionDto(
            player!!,
            team!!,
            value!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionDto) {
        writer.name("player")
        ResponseAdapters.nullableOf(TitleDtoAdapter.instance, false).write(writer, customScalarAdapters, value.player)

        writer.name("team")
        ResponseAdapters.nullableOf(ImageListSerializer.instance, false).write(writer, customScalarAdapters, value.team)

        writer.name("value")
        ResponseAdapters.intAdapter.write(writer, customScalarAdapters, value.value)
    }
}
