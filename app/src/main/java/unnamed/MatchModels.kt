/*
 * Declares the GraphQL object type named Match, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

internal object MatchModels {
    val Match = ObjectType(
        "Match",
        emptyList(),
        emptyList(),
        emptyList()
    )

}
