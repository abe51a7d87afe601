/*
 * Operation data carrying two integer scores, teamA and teamB, with value equality.
 */
package unnamed

data class ScoreFragment(val teamA: Int, val teamB: Int) : GraphQlOperation.OperationData
