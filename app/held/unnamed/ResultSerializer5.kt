package unnamed

object ResultSerializer5 : MatchSerializerContract {
    override fun read(reader: JsonReader, context: SerializerContext): Any {
        // Rewinds so NewsSerializer reads the whole object from its start.
        reader.rewind()
        val paginatedNewsFragment = NewsSerializer.readNews(reader, context)
        return VideosArchiveQuery.VideosArchive(paginatedNewsFragment)
    }

    override fun write(writer: JsonWriter2, context: SerializerContext, value: Any?) {
        // Any other value type throws ClassCastException.
        val realValue = value as VideosArchiveQuery.VideosArchive

        val path = NewsSerializer.PATH

        NewsSerializer.writeNews(writer, context, realValue.paginatedNewsFragment)
    }

}
