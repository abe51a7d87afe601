/*
 * kind selects the mapping. For 0 it casts to String and returns Unit. For 1 it ranks a content
 * state from -2 (error) to 1 (success). For any other kind it returns the card's details value.
 */
package unnamed

internal class ResultMapper(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val bundle = p1 as String
        Unit
      }
      1 -> {
        when (p1 as ScreenContentState) {
          is ScreenContentState.ErrorState -> -2
          is ScreenContentState.EmptyState -> -1
          is ScreenContentState.LoadingState -> 0
          is ScreenContentState.SuccessState -> 1
        }
      }
      else -> (p1 as MatchCard).details!!.value
    }
  }

}
