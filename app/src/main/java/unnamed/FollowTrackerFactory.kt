package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds FollowTracker from the EventTracker2 in scope; params is not read.
 */
class FollowTrackerFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, FollowTracker> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): FollowTracker {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: FollowTracker = FollowTracker(eventTracker)
		return result
	}
}
