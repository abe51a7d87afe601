package unnamed

public object WrapperSerializer5 : JsonAdapter<TeamScoreData.Result> {
    override fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapters): TeamScoreData.Result {
        // Rewinds before delegating so TeamScoreSerializer reads the object from its start.
        reader.rewind()
        val score = TeamScoreSerializer.fromJson(reader, customScalarAdapters)
        return TeamScoreData.Result(score = score)
    }

    override fun toJson(writer: ResponseWriter, customScalarAdapters: ScalarAdapters, value: TeamScoreData.Result) {
        TeamScoreSerializer.toJson(writer, customScalarAdapters, value.score)
    }
}
