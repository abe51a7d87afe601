/*
 * Reads and writes PlayerModels.Data as JSON through Apollo's Adapter interface. Deserialize reads
 * field names one by one, matching each against keys, and stores the field that matches. Serialize
 * writes both fields in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PagesSerializer: Adapter<PlayerModels.Data> {
    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerModels.Data {
        var playerPage: PlayerModels.PlayerPage? = null
        var providerMappingPage: PlayerModels.ProviderMappingPage? = null

        while (true) {
            // selectName returns the index of the name within keys. Any result other than 0 or 1
            // ends the loop.
            when (reader.selectName(keys)) {
                0 -> playerPage = ResponseAdapters.nullableOf(PlayerPageAdapter, false).deserialize(reader, customScalarAdapters)
                1 -> providerMappingPage = ResponseAdapters.nullableOf(SectionsAdapter, true).deserialize(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws here if either field was never read or was read as null.
        return PlayerModels.Data(
            playerPage = playerPage!!,
            providerMappingPage = providerMappingPage!!
        )
    }

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerModels.Data) {
        writer.apply {
            name("playerPage")
            ResponseAdapters.nullableOf(PlayerPageAdapter, false).serialize(writer, customScalarAdapters, value.playerPage)
            name("providerMappingPage")
            ResponseAdapters.nullableOf(SectionsAdapter, true).serialize(writer, customScalarAdapters, value.providerMappingPage)
        }
    }

    /**
     * The order must match the indices used in deserialize: "playerPage" is 0 and
     * "providerMappingPage" is 1.
     */
    val keys = listOf("playerPage", "providerMappingPage")
}
