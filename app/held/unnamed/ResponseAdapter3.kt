/*
 * Apollo adapter that converts a provider-mapping page to and from JSON by handing the whole
 * object to ProviderMappingsSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object ResponseAdapter3 : Adapter<GetCompetitionPageQuery.ProviderMappingPage> {
    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters): GetCompetitionPageQuery.ProviderMappingPage {
        // Rewinds the reader to the start of the object so the fragment serializer reads it from
        // its first field.
        reader.rewind()
        val mappingFragment =
            ProviderMappingsSerializer.readProviderMappings(reader, scalarAdapters)

        return GetCompetitionPageQuery.ProviderMappingPage(
            mappingFragment = mappingFragment,
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        scalarAdapters: CustomScalarAdapters,
        value: GetCompetitionPageQuery.ProviderMappingPage,
    ) {
        ProviderMappingsSerializer.writeProviderMappings(writer, scalarAdapters, value.mappingFragment)
    }
}
