/*
 * Supplies AnalyticsKeys to Koin: invoke resolves EventTracker2 from the given scope and
 * constructs a new AnalyticsKeys with it.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AnalyticsKeys from the unqualified EventTracker2 binding; definition parameters go
 * unused.
 */
class AnalyticsKeysFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AnalyticsKeys> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AnalyticsKeys {
		// Exceptions from the lookup or from the cast propagate, so no AnalyticsKeys is returned
		// on failure.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: AnalyticsKeys = AnalyticsKeys(eventTracker)
		return result
	}
}
