package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

object MatchLineupKitHolder {
    /**
     * Schema named "MatchLineupKit" whose three lists are all empty.
     */
    val matchLineupKit = TableSchema(
        "MatchLineupKit",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
