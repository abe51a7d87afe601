package unnamed

/** Which feed a MyFeed page shows: all followed feeds together. */
sealed class FeedRequest {
    data object AllFeeds : FeedRequest()
}
