package unnamed

/** Which feed a MyFeed page shows: all followed feeds together, or one followed team's. */
sealed class FeedRequest {
    data object AllFeeds : FeedRequest()

    /** A followed team's feed: its tab [name], the [group] it is listed under and its [type]. */
    data class Team(val name: Name, val group: Group, val type: String?) : FeedRequest() {
        @JvmInline
        value class Name(val value: String)

        data class Group(val title: String)
    }
}
