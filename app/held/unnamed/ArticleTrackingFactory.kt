/*
 * Supplies ArticleTracking to Koin: invoke fetches the unqualified EventTracker2 from the scope
 * and passes it to a new ArticleTracking.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ArticleTracking from the EventTracker2 in scope; definition parameters go unused.
 */
class ArticleTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ArticleTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): ArticleTracking {
		// The cast throws ClassCastException if the binding yields an instance of another type.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ArticleTracking = ArticleTracking(eventTracker)
		return result
	}
}
