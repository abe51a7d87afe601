package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Holds the schema named "MatchLineups".
 */
internal object MatchLineupsHolder {
    /**
     * There is one shared instance, and its three remaining arguments are empty lists.
     */
    val matchLineups = TableSchema("MatchLineups", emptyList(), emptyList(), emptyList())
}
