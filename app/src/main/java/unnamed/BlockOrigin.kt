package unnamed

/** Where a tracked block of content sits. */
sealed class BlockOrigin {
    data class Article(val id: String) : BlockOrigin()
}
