/*
 * Supplies OnboardingTracking to Koin: invoke fetches EventTracker2 from the given scope and
 * constructs a fresh OnboardingTracking with it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds OnboardingTracking from the unqualified EventTracker2 binding; params is not read.
 */
class OnboardingTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, OnboardingTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): OnboardingTracking {
		// The cast throws ClassCastException when the binding yields an instance of another type.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: OnboardingTracking = OnboardingTracking(eventTracker)
		return result
	}
}
