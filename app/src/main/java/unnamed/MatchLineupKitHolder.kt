/*
 * Declares the Apollo object type named MatchLineupKit with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchLineupKitHolder {
    val matchLineupKit = ObjectType(
        "MatchLineupKit",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
