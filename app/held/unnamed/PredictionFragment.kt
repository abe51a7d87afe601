package unnamed

internal data class PredictionFragment(
    val options: List<Option>,
    val type: PredictionType
) : OperationData {

    /**
     * One entry per option. options keeps the order it was built in.
     */
    internal data class Option(
        val name: String,
        val result: Int,
        val voteBaseUrl: String,
    )
}
