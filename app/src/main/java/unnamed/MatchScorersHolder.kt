/*
 * Holds the Apollo ObjectType named MatchScorers, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchScorersHolder {
    val info = ObjectType(
        "MatchScorers",
        listOf(),
        listOf(),
        listOf()
    )
}
