package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object BrightcoveVideoType {
    /**
     * Schema named BrightcoveVideo, with all three lists empty.
     */
    val brightcoveVideo = TableSchema("BrightcoveVideo", listOf(), listOf(), listOf())
}
