package unnamed

object MatchPredictionFeature {
    /**
     * Created once, on first access to this object.
     */
    val matchPredictionType = aib(
        "MatchPrediction",
        uk5,
        uk5,
        uk5,
    )
}
