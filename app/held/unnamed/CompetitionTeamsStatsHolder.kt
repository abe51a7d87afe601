/*
 * Declares an empty field set named CompetitionTeamsStats, with no types, fields or interfaces.
 */
package unnamed

public val CompetitionTeamsStatsPlaceHolderFieldSet: GraphQLFieldSet =
    GraphQLFieldSet(
        name = "CompetitionTeamsStats",
        possibleTypes = listOf(),
        fields = listOf(),
        interfaces = listOf(),
    )
