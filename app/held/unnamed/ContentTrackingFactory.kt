package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds ContentTracking from the unqualified EventTracker2 binding; params is not read.
 */
class ContentTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, ContentTracking> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ContentTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ContentTracking = ContentTracking(eventTracker)
		return result
	}
}
