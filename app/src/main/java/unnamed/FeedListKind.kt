package unnamed

/** Which feed a list of cards belongs to. */
enum class FeedListKind { MyFeed }
