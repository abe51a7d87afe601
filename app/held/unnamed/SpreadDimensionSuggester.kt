/*
 * Ignores its context and returns a new enabled Suggestion set to SPREAD_DIMENSION.
 */
package unnamed

object SpreadDimensionSuggester : (SuggestionContext) -> Suggestion {
    override fun invoke(it: SuggestionContext): Suggestion {
        val suggestion = Suggestion()
        suggestion.dimension = Suggestion.SPREAD_DIMENSION
        suggestion.enabled = true
        return suggestion
    }
}
