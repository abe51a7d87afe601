package unnamed

/** An image's source, as the tree's image models name it: [Remote] is an image served by address (UrlWithSize). */
sealed interface ImageSource {
    interface Remote : ImageSource
}
