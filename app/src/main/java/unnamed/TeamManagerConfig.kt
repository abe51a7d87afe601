/*
 * Declares the TeamManager GraphQL object type, with empty lists for its remaining constructor
 * arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object TeamManagerConfig {
    val teamManager: ObjectType = ObjectType(
        "TeamManager",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
