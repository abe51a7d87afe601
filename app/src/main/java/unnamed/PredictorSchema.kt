/*
 * Holds a result and a vote URL for each of three outcomes: team A, draw and team B.
 */
package unnamed

data class PredictorSchema(
    val teamAOption: Option,
    val drawOption: Option,
    val teamBOption: Option
) {
    data class Option(
        val result: Int,
        val voteUrl: String
    )
}
