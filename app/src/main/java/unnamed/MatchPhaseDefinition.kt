/*
 * Apollo object type descriptor for the MatchPhase GraphQL type, with every list argument empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchPhaseDefinition {
    val matchPhaseType = ObjectType(
        "MatchPhase",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
