package unnamed

object SocialVideosHolder {
    /**
     * Shared schema for the SocialVideos table; all three lists are empty.
     */
    @JvmField
    val socialVideos = TableSchema(
        "SocialVideos",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
