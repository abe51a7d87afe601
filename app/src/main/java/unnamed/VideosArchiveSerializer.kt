/*
 * Converts a TeamPage to and from JSON through its single videosArchive field. Reading and writing
 * both hand that value to the same nullable adapter chain wrapped around ResultSerializer5.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object VideosArchiveSerializer : Adapter<GetVideosArchiveForTeamQuery.TeamPage> {
    /**
     * selectName returns a position in this list, so 0 stands for the videosArchive key.
     */
    val descriptorNames = listOf("videosArchive")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GetVideosArchiveForTeamQuery.TeamPage {
        var videosArchive: GetVideosArchiveForTeamQuery.VideosArchive? = null

        // Reads the field for as long as the reader matches its name
        while (reader.selectName(descriptorNames) == 0) {
            // If the key never matches, videosArchive stays null in the returned TeamPage. If it
            // repeats, the last value read wins.
            videosArchive = ScalarAdapters.bindingOf(
                ScalarAdapters.nullableOf(
                    ResultSerializer5,
                    true
                )
            ).fromJson(
                reader,
                adapters
            )
        }

        return GetVideosArchiveForTeamQuery.TeamPage(videosArchive)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: GetVideosArchiveForTeamQuery.TeamPage
    ) {
        // The key is written first, then the value goes through the same adapter chain that
        // fromJson uses, so the output reads back the same way.
        writer.name("videosArchive")
        ScalarAdapters.bindingOf(
            ScalarAdapters.nullableOf(
                ResultSerializer5,
                true
            )
        ).toJson(
            writer,
            adapters,
            value.videosArchive
        )
    }
}
