/*
 * Apollo adapter for ProviderMappingPage that hands both directions to ProviderMappingsSerializer.
 * Reading wraps the parsed mappings in a new page, and writing emits the page's fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
internal object DataSerializer : Adapter<ProviderMappingsQuery.ProviderMappingPage> {
    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): ProviderMappingsQuery.ProviderMappingPage {
        // The rewind comes first, so parsing does not start from wherever earlier reads left the
        // reader.
        reader.rewind()
        return ProviderMappingsSerializer.readProviderMappings(reader, context)
            .let { ProviderMappingsQuery.ProviderMappingPage(it) }
    }

    override fun toJson(writer: JsonStreamWriter, context: CustomScalarAdapters, value: ProviderMappingsQuery.ProviderMappingPage) {
        ProviderMappingsSerializer.writeProviderMappings(writer, context, value.fragment)
    }

}
