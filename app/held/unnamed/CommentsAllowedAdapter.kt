package unnamed

object CommentsAllowedAdapter : FieldAdapter<ArticleDetailQuery.Settings2> {
    val allFields = listOf("commentsAllowed")

    override fun fromJson(jsonReader: GraphJsonReader, customScalarAdapters: ScalarAdapters): ArticleDetailQuery.Settings2 {
        var commentsAllowed: Boolean? = null;

        // Reads fields until selectField returns an index outside allFields; index 0 is
        // commentsAllowed.
        while (true) {
            when (jsonReader.selectField(allFields)) {
                0 -> commentsAllowed = ResponseAdapters.booleanAdapter.fromJson(jsonReader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if commentsAllowed was absent or null in the response.
        return ArticleDetailQuery.Settings2(
            commentsAllowed = commentsAllowed!!
        )
    }

    override fun toJson(jsonWriter: JsonWriter2, customScalarAdapters: ScalarAdapters, value:ArticleDetailQuery.Settings2 ) {
        // The field name is written before its value.
        jsonWriter.writeString("commentsAllowed")
        ResponseAdapters.booleanAdapter.toJson(jsonWriter, customScalarAdapters, value.commentsAllowed)
    }
}
