/*
 * Koin definition lambda that builds an AnalyticsLogger from the scope's MatchPlayerState,
 * EventTracker and ErrorHandler bindings, each looked up unqualified; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsLoggerFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AnalyticsLogger> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AnalyticsLogger {
		val playerStateValue = scope.get(null, MatchPlayerState::class, null)
		val eventTrackerValue = scope.get(null, EventTracker::class, null)
		// This third lookup runs before the first two results are cast, so a missing ErrorHandler
		// surfaces before a wrong type for either of the others.
		val errorHandler: ErrorHandler = scope.get(null, ErrorHandler::class, null) as ErrorHandler
		val eventTracker: EventTracker = eventTrackerValue as EventTracker
		val playerState: MatchPlayerState = playerStateValue as MatchPlayerState
		val result: AnalyticsLogger = AnalyticsLogger(playerState, eventTracker, errorHandler)
		return result
	}
}
