/*
 * Holds a prediction's type and its options, each with a name, an integer result and a vote base
 * URL.
 */
package unnamed

import unnamed.GraphQlOperation.OperationData

data class PredictionFragment(
    val options: List<Option>,
    val type: PredictionType
) : OperationData {

    data class Option(
        val name: String,
        val result: Int,
        val voteBaseUrl: String,
    )
}
