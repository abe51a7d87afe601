package unnamed

object VideosArchiveSerializer : JsonAdapter<GetVideosArchiveForTeamQuery.TeamPage> {
    val descriptorNames = listOf("videosArchive")

    override fun decode(reader: JsonReader, adapters: CustomScalarAdapters): GetVideosArchiveForTeamQuery.TeamPage {
        var videosArchive: GetVideosArchiveForTeamQuery.VideosArchive? = null

        // Reads the field for as long as the reader matches its name
        while (reader.selectName(descriptorNames) == 0) {
            videosArchive = ScalarAdapters.bindingOf(
                ScalarAdapters.nullableOf(
                    ResultSerializer5,
                    true
                )
            ).decode(
                reader,
                adapters
            )
        }

        // If the field never appears, the page holds a null archive.
        return GetVideosArchiveForTeamQuery.TeamPage(videosArchive)
    }

    override fun encode(
        writer: JsonStreamWriter,
        adapters: CustomScalarAdapters,
        value: GetVideosArchiveForTeamQuery.TeamPage
    ) {
        // The name is written before its value, and a null archive is written as a JSON null.
        writer.name("videosArchive")
        ScalarAdapters.bindingOf(
            ScalarAdapters.nullableOf(
                ResultSerializer5,
                true
            )
        ).encode(
            writer,
            adapters,
            value.videosArchive
        )
    }
}
