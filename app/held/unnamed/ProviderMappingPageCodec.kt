/*
 * Converts MappingQuery.Data to and from JSON through its single providerMappingPage field,
 * handing the field's contents to ProviderMappingPageAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter

object ProviderMappingPageCodec : Adapter<MappingQuery.Data> {

    val keys = listOf("providerMappingPage")

    override fun read(reader: JsonInput, customScalarAdapters: CustomScalarAdapters): MappingQuery.Data {
        var result: MappingQuery.ProviderMappingPage? = null

        loop@ while (true) {
            // Index 0 matches the only key; any other result ends the loop, and a repeated field
            // keeps the last value read.
            when (reader.selectName(keys)) {
                0 -> result = ScalarAdapters.nullableOf(ProviderMappingPageAdapter, true).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if the field never appeared or was read as null, because result then stays null.
        return MappingQuery.Data(result!!)
    }

    override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: MappingQuery.Data) {
        writer.writeString("providerMappingPage")
        ScalarAdapters.nullableOf(ProviderMappingPageAdapter, true).write(writer, customScalarAdapters, value.providerMappingPage)
    }

}
