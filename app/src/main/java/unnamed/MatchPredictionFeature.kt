package unnamed

import unnamed.TableSchema as aib

object MatchPredictionFeature {
    /**
     * Created once, on first access to this object.
     */
    val matchPredictionType = aib(
        "MatchPrediction",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
