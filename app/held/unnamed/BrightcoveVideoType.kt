package unnamed

object BrightcoveVideoType {
    /**
     * Schema named BrightcoveVideo, with all three lists empty.
     */
    val brightcoveVideo = TableSchema("BrightcoveVideo", listOf(), listOf(), listOf())
}
