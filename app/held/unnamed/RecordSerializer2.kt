package unnamed

/**
 * Archive holds only the fragment, so reading and writing both delegate to NewsSerializer.
 */
object RecordSerializer2 : JsonAdapter<ArchiveParts.Archive> {
    override fun read(reader: JsonReader, customScalarAdapters: ScalarAdapters): ArchiveParts.Archive {
        // Read the fragment from the start of the object again.
        reader.rewind()
        return ArchiveParts.Archive(
            paginatedNewsFragment = NewsSerializer.readNews(
                reader,
                customScalarAdapters
            ),
        )
    }

    override fun write(writer: JsonWriter2, customScalarAdapters: ScalarAdapters, value: ArchiveParts.Archive) {
        NewsSerializer.writeNews(writer, customScalarAdapters, value.paginatedNewsFragment)
    }
}
