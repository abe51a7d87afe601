package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * teamFragment read at the reader's object (the fields after a fragment's rewind), as WrapperSerializer calls it; written
 * from that call (the tree's TeamFragmentSerializer/TeamFragmentCodec are nowhere). The data is only read.
 */
object TeamFragmentAdapter : ResponseMapReader {
    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment =
        MatchPageSerializer.team(readFields(reader, customScalarAdapters))

    fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment): Unit =
        throw UnsupportedOperationException("teamFragment is only read")
}
