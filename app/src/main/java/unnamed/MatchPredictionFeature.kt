/*
 * Holds one ObjectType named MatchPrediction, built from three empty lists.
 */
package unnamed


object MatchPredictionFeature {
    val matchPredictionType = ObjectType(
        "MatchPrediction",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
