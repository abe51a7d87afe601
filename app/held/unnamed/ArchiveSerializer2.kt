package unnamed

object ArchiveSerializer : JsonAdapter<NewsArchivePage> {
    val ARCHIVE_PATH: List<String> = listOf("archive")

    override fun readFrom(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NewsArchivePage {
        var archive: Archive? = null

        // Only the archive field is matched. Reading stops at the first other name, and a repeated
        // archive overwrites the earlier one.
        while (reader.selectName(ARCHIVE_PATH) == 0) {
            archive =
                ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ArchiveAdapter, true)).readFrom(
                    reader,
                    customScalarAdapters
                )
        }

        // archive stays null if the field never appeared.
        return NewsArchivePage(archive)
    }

    override fun writeTo(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsArchivePage
    ) {
        writer.writeString("archive")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(ArchiveAdapter, true)).writeTo(
            writer,
            customScalarAdapters,
            value.archive
        )
    }
}
