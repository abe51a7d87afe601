/*
 * Koin definition lambda that builds FontInfoTracker from two unqualified scope lookups, an
 * EventTracker2 and a PreferencesStore, and returns a new instance on each call.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FontInfoTrackerFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, FontInfoTracker> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): FontInfoTracker {
		// EventTracker2 is resolved before PreferencesStore, and both are cast only after
		// resolution.
		val eventTrackerValue = scope.get(null, EventTracker2::class, null)
		val preferencesStore: PreferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
		val eventTracker: EventTracker2 = eventTrackerValue as EventTracker2
		// The constructor arguments follow the resolution order: the tracker first, then the
		// preferences store.
		val result: FontInfoTracker = FontInfoTracker(eventTracker, preferencesStore)
		return result
	}
}
