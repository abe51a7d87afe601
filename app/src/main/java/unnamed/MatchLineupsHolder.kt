package unnamed

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema named "MatchLineups".
 */
internal object MatchLineupsHolder {
    /**
     * There is one shared instance, and its three remaining arguments are empty lists.
     */
    val matchLineups = ObjectType("MatchLineups", emptyList(), emptyList(), emptyList())
}
