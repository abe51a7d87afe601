/*
 * Reads and writes Gameset.Fragments by handing the whole JSON object to
 * CompetitionGameSetAdapter. On read it wraps that adapter's result; on write it unwraps
 * competitionGameSetFragment and passes it back.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object FragmentAdapter : Adapter<Gameset.Fragments> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gameset.Fragments {
        var competitionDto: CompetitionGameSetDto? = null

        // Rewinds to the start of the current object so the fragment adapter sees every field,
        // including those already consumed.
        reader.rewind()
        competitionDto = CompetitionGameSetAdapter.read(reader, customScalarAdapters)

        return Gameset.Fragments(
            competitionDto
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gameset.Fragments) {
        val fieldNames = CompetitionGameSetAdapter.fieldNames
        CompetitionGameSetAdapter.write(writer, customScalarAdapters, value.competitionGameSetFragment)
    }
}
