/*
 * Koin definition lambda that resolves the unqualified EventTracker2 binding from the scope and
 * wraps it in a new VideoTracking; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoTrackingFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, VideoTracking> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): VideoTracking {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: VideoTracking = VideoTracking(eventTracker)
		return result
	}
}
