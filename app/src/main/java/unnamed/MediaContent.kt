package unnamed

sealed class MediaContent {
    data class Image(val value: ImageWithCopyright) : MediaContent()
    data class Video(val value: PosterSource) : MediaContent()
}
