package unnamed

/**
 * Maps a successful match event to the value held in its result.
 */
object ResultValueExtractor : Function1<MatchEvent3.Success, Any?> {
	override fun invoke(state: MatchEvent3.Success): Any? = state.result().value
}
