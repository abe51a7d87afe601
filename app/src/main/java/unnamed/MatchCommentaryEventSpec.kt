/*
 * Holds the Apollo ObjectType for the GraphQL type MatchCommentaryEvent, built once.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchCommentaryEventSpec {
    val matchCommentaryEvent: ObjectType = ObjectType.Builder(name = "MatchCommentaryEvent").build()
}
