package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds ArticleTracking from the EventTracker2 in scope; definition parameters go unused.
 */
class ArticleTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, ArticleTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ArticleTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ArticleTracking = ArticleTracking(eventTracker)
		return result
	}
}
