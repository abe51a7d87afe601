/*
 * Wraps the match details title content in an untracked composable lambda with a fixed key.
 */
package unnamed

object MatchDetailsTitleHolder {

	val content = ComposableLambdaInstance(
		key = 820219779,
		tracked = false,
		block = MatchDetailsTitleContent
	)
}
