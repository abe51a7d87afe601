/*
 * Reads and writes a PosterSource as JSON with two fields, poster and source, using the same
 * nullable and optional adapters in both directions.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PosterSourceAdapter : Adapter<PosterSource> {
    /**
     * The position of each name in this list is the index that selectName returns: 0 for poster, 1
     * for source.
     */
    val RESPONSE_NAMES = listOf("poster", "source")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PosterSource {
        var poster: Poster? = null
        var source: List<MediaSource>? = null

        while (true) {
            // The loop reads fields in any order and builds the result once selectName no longer
            // matches a known name. Both fields must have been read by then, or the cast and the
            // !! fail.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> poster = ScalarAdapters.nullableOf(MediaItemAdapter, true)
                    .read(reader, customScalarAdapters) as Poster

                1 -> source = ScalarAdapters.optionalOf(
                    ScalarAdapters.nullableOf(
                        SourceAdapter,
                        false
                    )
                ).read(reader, customScalarAdapters)

                else -> return PosterSource(
                    poster = poster as Poster,
                    source = source!!
                )
            }
        }
    }

    override fun write(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PosterSource
    ) {
        // Writes poster and then source, each name before its value.
        writer.writeString("poster")
        ScalarAdapters.nullableOf(MediaItemAdapter, true)
            .write(writer, customScalarAdapters, value.poster)

        writer.writeString("source")
        ScalarAdapters.optionalOf(
            ScalarAdapters.nullableOf(SourceAdapter, false)
        ).write(writer, customScalarAdapters, value.source)
    }
}
