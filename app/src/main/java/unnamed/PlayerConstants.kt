/*
 * Holds the Apollo GraphQL ObjectType named Player, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

internal object PlayerConstants {
    val PLAYER = ObjectType(
        "Player",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
