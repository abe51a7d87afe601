package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds ScreenViewTracker from the EventTracker2 in scope; definition parameters go unused.
 */
class ScreenViewTrackerFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, ScreenViewTracker> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ScreenViewTracker {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ScreenViewTracker = ScreenViewTracker(eventTracker)
		return result
	}
}
