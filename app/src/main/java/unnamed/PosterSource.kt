/*
 * Each variant carries an ImageWithCopyright poster; FCPlayer adds a source string and YT an embed
 * string.
 */
package unnamed

sealed class PosterSource {
    data class FB(
        val poster: ImageWithCopyright,
    ) : PosterSource()

    data class FCPlayer(
        val source: String,
        val poster: ImageWithCopyright,
    ) : PosterSource()

    data class YT(
        val embed: String,
        val poster: ImageWithCopyright,
    ) : PosterSource()
}
