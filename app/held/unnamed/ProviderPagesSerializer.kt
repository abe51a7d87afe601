/*
 * Reads and writes the query data as a JSON object with the two fields named in RESPONSE_NAMES.
 * Reading loops over the fields in any order, and writing emits them in a fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object ProviderPagesSerializer : Adapter<GetTeamPageQuery.Data> {
    public val RESPONSE_NAMES = listOf("teamPage", "providerMappingPage")

    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPageQuery.Data {
        var summaryPage: GetTeamPageQuery.TeamPage? = null
        var providerMappingPage: GetTeamPageQuery.ProviderMappingPage? = null
        // The loop ends when selectName returns an index outside the two known names.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "teamPage", matching its position in RESPONSE_NAMES.
                0 -> summaryPage = obtainNullable(SummaryPageJsonAdapter, false).deserialize(reader, customScalarAdapters)
                1 -> providerMappingPage = obtainNullable(DataSerializer, true).deserialize(reader, customScalarAdapters)
                else -> {
                    break@loop
                }
            }
        }
        // Both fields must have appeared in the input, or the non-null assertion throws a
        // NullPointerException.
        return GetTeamPageQuery.Data(summaryPage!!, providerMappingPage!!)
    }

    override fun serialize(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPageQuery.Data) {
        writer.writeName("teamPage")
        obtainNullable(SummaryPageJsonAdapter, false).serialize(writer, customScalarAdapters, value.teamPage)
        writer.writeName("providerMappingPage")
        obtainNullable(DataSerializer, true).serialize(writer, customScalarAdapters, value.providerMappingPage)
    }
}
