/*
 * Rounds each float edge to the nearest integer for a Rect, and copies a socket score's two team
 * values into a Score.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketScore

object GeometryMappers {

	fun Rect2.toIntRect(): Rect = Rect(
		Math.round(left),
		Math.round(top),
		Math.round(right),
		Math.round(bottom)
	)

	fun SocketScore.toScoreModel(): Score = Score(
		teamA,
		teamB
	)

}
