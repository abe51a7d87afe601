package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * teamFragment read at the reader's object (the fields after a fragment's rewind), as WrapperSerializer (and
 * ResponseSerializer2, WidgetMatchRowTeamAAdapter) call it (TeamFragmentSerializer
 * and TeamFragmentCodec are nowhere). The data is only read.
 */
object TeamFragmentAdapter : Adapter<TeamFragment>, ResponseMapReader {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment =
        MatchPageSerializer.team(readFields(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment) =
        throw UnsupportedOperationException("teamFragment is only read")
}
