/*
 * Apollo adapter for a CompetitionDto.Wrapper with a single "image" field, which is read and
 * written through a nullable UrlAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ImageListSerializer : Adapter<CompetitionDto.Wrapper> {
    private val imageFieldNames = listOf("image")

    override fun deserialize(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CompetitionDto.Wrapper {
        var competitionImage: CompetitionDto.Image? = null
        while (true) {
            // Index 0 means "image", and any other result from selectName ends the scan.
            when (reader.selectName(imageFieldNames)) {
                0 -> competitionImage = ScalarAdapters.nullableOf(UrlAdapter, false).deserialize(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws when "image" was absent or JSON null, even though the field adapter
        // accepts null.
        return CompetitionDto.Wrapper(competitionImage!!)
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompetitionDto.Wrapper,
    ) {
        // The name is always written, so a null image comes out as "image": null.
        writer.name("image")
        ScalarAdapters.nullableOf(UrlAdapter, false).serialize(writer, customScalarAdapters, value.image)
    }
}
