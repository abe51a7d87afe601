/*
 * Apollo ObjectType for the GraphQL type named BrightcoveVideo, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object BrightcoveVideoType {
    val brightcoveVideo = ObjectType("BrightcoveVideo", listOf(), listOf(), listOf())
}
