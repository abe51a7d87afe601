/*
 * Adapter for ArticleMediaFragment.Poster: reading fills media from the single poster key, and
 * writing emits that key and then the media through the same MediaBlockAdapter wrapper.
 */
package unnamed

object PosterAdapter : x9<ArticleMediaFragment.Poster> {
    @JvmStatic
    fun readPoster(reader: hv8, customScalarAdapters: od4): ArticleMediaFragment.Poster {
        var media: ArticleMediaFragment.Media? = null

        while (true) {
            // Only result 0 reads media; any other result ends the loop.
            when (reader.R1(posterKeys)) {
                0 -> media = z9.c(MediaBlockAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException if the loop ended before media was read.
        return ArticleMediaFragment.Poster(media!!)
    }

    @JvmStatic
    fun writePoster(writer: jw8, customScalarAdapters: od4, value: ArticleMediaFragment.Poster) {
        writer.C0("poster")
        z9.c(MediaBlockAdapter, true).b(writer, customScalarAdapters, value.media)
    }

    @JvmField
    val posterKeys: List<String> = listOf("poster")
}
