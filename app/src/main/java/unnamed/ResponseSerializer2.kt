package unnamed

object ResponseSerializer2 : MatchSerializerContract<PartialMatchFragment.TeamB> {

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: SerializerContext): PartialMatchFragment.TeamB {
    // Rewinds the reader so the team adapter parses the object from its start.
    jsonReader.rewind()
    val parsed = TeamFragmentAdapter.fromJson(jsonReader, customScalarAdapters)
    return PartialMatchFragment.TeamB(parsed)
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: SerializerContext, value: PartialMatchFragment.TeamB) {
    // Writes only the wrapped team fragment, mirroring fromJson.
    TeamFragmentAdapter.toJson(jsonWriter, customScalarAdapters, value.teamFragment)
  }
}
