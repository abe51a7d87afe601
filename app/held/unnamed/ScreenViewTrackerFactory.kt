/*
 * Koin definition lambda producing ScreenViewTracker: invoke resolves EventTracker2 from the
 * supplied scope and passes it to a new instance.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ScreenViewTracker from the EventTracker2 in scope; definition parameters go unused.
 */
class ScreenViewTrackerFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ScreenViewTracker> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ScreenViewTracker {
		// With a null qualifier and null parameters, only the unqualified EventTracker2 definition
		// is looked up.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ScreenViewTracker = ScreenViewTracker(eventTracker)
		return result
	}
}
