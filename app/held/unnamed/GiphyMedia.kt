package unnamed

/** A Giphy media item with its original and preview images and its title. */
data class GiphyMedia(
    val original: GiphyImage?,
    val preview: GiphyImage?,
    val title: String,
)
