/*
 * Converts ProviderMappingPage to and from JSON by handing the whole object to
 * ProviderMappingsSerializer; reading rewinds before the serializer reads, and writing passes only
 * the page's mappingFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object SectionsAdapter : Adapter<GetPlayerPageQuery.ProviderMappingPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerPageQuery.ProviderMappingPage {
        // Rewinds so the fragment serializer reads the object from its start, not past consumed
        // names.
        reader.rewind()
        // The serializer's result is the only constructor argument given to the page here.
        return GetPlayerPageQuery.ProviderMappingPage(ProviderMappingsSerializer.readProviderMappings(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerPageQuery.ProviderMappingPage,
    ) {
        ProviderMappingsSerializer.writeProviderMappings(writer, customScalarAdapters, value.mappingFragment)
    }
}
